/*
 * One history entry's score, kept as a string and only readable.
 */
package cn.velnorex.mobile.owner.model;

public class ScoreHistoryVO {

	private String score;

	public String getScore() {
		return score;
	}
}
