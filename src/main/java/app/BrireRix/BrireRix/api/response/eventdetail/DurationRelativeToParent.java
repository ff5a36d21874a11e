/*
 * Holds the offset between an event's start and its parent's start, split into years through
 * seconds, with a direction flag. Each part is a String, so using it as a number takes
 * Integer.parseInt or similar, which throws on null or non-numeric text; for example, "3" parses
 * to 3, but a missing key gives null.
 */
package app.BrireRix.BrireRix.api.response.eventdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How far the event starts from its parent's start. The parts are read as strings and parsed.
 */
public class DurationRelativeToParent {

    @SerializedName("years")
    @Expose
    private String years;

    @SerializedName("months")
    @Expose
    private String months;

    @SerializedName("days")
    @Expose
    private String days;

    @SerializedName("hours")
    @Expose
    private String hours;

    @SerializedName("minutes")
    @Expose
    private String minutes;

    @SerializedName("seconds")
    @Expose
    private String seconds;

    @SerializedName("first_date_was_later")
    @Expose
    private Boolean firstDateWasLater;

    public String getYears() {
        return years;
    }

    public String getMonths() {
        return months;
    }

    public String getDays() {
        return days;
    }

    public String getHours() {
        return hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getSeconds() {
        return seconds;
    }

    public Boolean getFirstDateWasLater() {
        return firstDateWasLater;
    }
}
