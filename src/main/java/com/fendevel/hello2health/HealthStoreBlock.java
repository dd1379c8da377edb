package com.fendevel.hello2health;

/**
 * Shows the Health Store web page, with the same footer and navigation as PositiveLivingBlock.
 */
public class HealthStoreBlock extends PositiveLivingBlock
{
	@Override
	protected String pageUrl()
	{
		return "http://content.example/app/getHealthStore.php";
	}
}
