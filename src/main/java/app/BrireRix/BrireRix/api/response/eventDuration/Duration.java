/*
 * Holds a time span broken into years through seconds, plus a direction flag. Every part is a
 * boxed Integer or Boolean, so a missing key yields null, and unboxing it throws
 * NullPointerException; for example, int d = getDays() fails when days is absent.
 */
package app.BrireRix.BrireRix.api.response.eventDuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A span split into parts; firstDateWasLater tells its direction.
 */
public class Duration {

    @SerializedName("years")
    @Expose
    private Integer years;

    @SerializedName("months")
    @Expose
    private Integer months;

    @SerializedName("days")
    @Expose
    private Integer days;

    @SerializedName("hours")
    @Expose
    private Integer hours;

    @SerializedName("minutes")
    @Expose
    private Integer minutes;

    @SerializedName("seconds")
    @Expose
    private Integer seconds;

    @SerializedName("first_date_was_later")
    @Expose
    private Boolean firstDateWasLater;

    public Integer getYears() {
        return years;
    }

    public Integer getMonths() {
        return months;
    }

    public Integer getDays() {
        return days;
    }

    public Integer getHours() {
        return hours;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public Boolean getFirstDateWasLater() {
        return firstDateWasLater;
    }
}
