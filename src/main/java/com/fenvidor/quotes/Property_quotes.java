/*
 * Mutable holder for one quote row: topic, quote text and author. The values sit in public fields
 * that the getters and setters also read and write, and Database fills unused parts with empty
 * strings.
 */
package com.fenvidor.quotes;

public class Property_quotes {
	public String Topic,Quotes,Auther;
	public Property_quotes(String topic,String quotes,String auther)
	{
		this.Topic=topic;
		this.Quotes=quotes;
		this.Auther=auther;
	}
	public void setTopic(String topic)
	{
		this.Topic=topic;
	}
	public String getTopic()
	{
		return Topic;
	}
	public void setQuotes(String quotes)
	{
		this.Quotes=quotes;
	}
	public String getQuotes()
	{
		return Quotes;
	}
	public void setAuther(String auther)
	{
		this.Auther=auther;
	}
	public String getAuther()
	{
		return Auther;
	}
}
