package com.fendevel.hello2health;

import android.os.Bundle;
import android.view.MenuItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows the full description of the home screen slide whose caption comes as the "Header" extra.
 * HomeScreen stays beneath it, so Up and Back just finish.
 */
public class FullDescription extends PositiveLivingBlock
{
	private String header;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		header = getIntent().getExtras().getString("Header");
		setTitle(header);
	}

	@Override
	protected String pageUrl()
	{
		try
		{
			return "http://content.example/app/getFullDescription.php?Header=" + URLEncoder.encode(header, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		finish();
	}
}
