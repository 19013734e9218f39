/*
 * Holds one ad display rule built from a JSON object whose values arrive as strings and are
 * converted to numbers in the constructor. checkCureentCount then acts as a per-rule counter,
 * returning true once every showCount+1 calls, starting from a count of zero.
 */
package com.ixvavia.uutadsdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowAdConfigs {
	private int showId;
	private int showTime;
	private int showCount;
	private int showType;
	private int showOdds;
	private int show_ad_terrace;
	private long up_Time;
	private int other_1;
	private int other_2;
	
	public long getUp_Time() {
		return up_Time;
	}

	public void setUp_Time(long up_Time) {
		this.up_Time = up_Time;
	}

	public int getOther_1() {
		return other_1;
	}

	public void setOther_1(int other_1) {
		this.other_1 = other_1;
	}

	public int getOther_2() {
		return other_2;
	}

	public void setOther_2(int other_2) {
		this.other_2 = other_2;
	}

	public ShowAdConfigs(JSONObject jsonObject)
	{
		try {
			// The counter is set first, so it is zero even if parsing stops part way.
			setCureentCount(0);
			// If a key is missing, getString throws JSONException, the later setters are skipped
			// and those fields stay 0. A non-numeric value throws NumberFormatException, which is
			// not caught here.
			setShowId(Integer.parseInt(jsonObject.getString("show_id")));
			setShowTime(Integer.parseInt(jsonObject.getString("show_time")));
			setShowCount(Integer.parseInt(jsonObject.getString("show_count")));
			setShowType(Integer.parseInt(jsonObject.getString("show_type")));
			setShowOdds(Integer.parseInt(jsonObject.getString("show_odds")));
			setShow_ad_terrace(Integer.parseInt(jsonObject.getString("show_ad_terrace")));
			// up_time is the only value parsed as a long.
			setUp_Time(Long.parseLong(jsonObject.getString("up_time")));
			setOther_1(Integer.parseInt(jsonObject.getString("other1")));
			setOther_2(Integer.parseInt(jsonObject.getString("other2")));
		} 
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Counts calls since the last true result of checkCureentCount; it is reset only there and by
	 * setCureentCount.
	 */
	private int cureentCount;

	public int getShowId() {
		return showId;
	}
	// Returns true once the counter has reached showCount, then resets it; otherwise advances it.
	public boolean checkCureentCount()
	{
		boolean isShow=false;
		// With showCount 2, successive calls return false, false, true, then repeat. With
		// showCount 0 or less, every call returns true.
		if(cureentCount>=showCount)
		{
			cureentCount=0;
			isShow=true;
		}
		else
		{
			cureentCount++;
		}
		return isShow;
	}
	public void setShowId(int showId) {
		this.showId = showId;
	}
	public int getShowTime() {
		return showTime;
	}
	public void setShowTime(int showTime) {
		this.showTime = showTime;
	}
	public int getShowCount() {
		return showCount;
	}
	public void setShowCount(int showCount) {
		this.showCount = showCount;
	}
	public int getShowType() {
		return showType;
	}
	public void setShowType(int showType) {
		this.showType = showType;
	}
	public int getShowOdds() {
		return showOdds;
	}
	public void setShowOdds(int showOdds) {
		this.showOdds = showOdds;
	}

	public int getShow_ad_terrace() {
		return show_ad_terrace;
	}

	public void setShow_ad_terrace(int show_ad_terrace) {
		this.show_ad_terrace = show_ad_terrace;
	}

	public void setCureentCount(int cureentCount) {
		this.cureentCount = cureentCount;
	}
	
}
