/*
 * Score summary with total and historic scores as strings and money as a float, all read-only with
 * no setters.
 */
package cn.velnorex.mobile.owner.model;

public class ScoreVO {

	private String totalScore;
	private float money;
	private String hisScore;

	public String getTotalScore() {
		return totalScore;
	}

	public float getMoney() {
		return money;
	}

	public String getHisScore() {
		return hisScore;
	}
}
