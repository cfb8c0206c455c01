/*
 * A news item's title, time and content, with getters only; Gson fills the fields reflectively.
 */
package cn.velnorex.mobile.owner.model;

public class NewVO {

	private String title;
	private String time;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}
}
