/*
 * Holds one list label string; toString wraps it in a fixed bracketed format.
 */
package com.fendevel.hello2health;

public class CommonList {
	String list_name;

	@Override
	public String toString() {
		return "CommonList [list=" + list_name + "]";
	}
	public CommonList(){
		
	}
	public CommonList(String list_name){
		this.list_name=list_name;
	}
	
	
}
