/*
 * Models one template row and makes it Parcelable so it can travel in an Intent or Bundle. Gson
 * fills id, name, type, price and the favourite flag from JSON. The Parcel constructor and
 * writeToParcel copy those five fields plus selected in one fixed order. CREATOR rebuilds
 * instances from a Parcel.
 */
package app.BrireRix.BrireRix.api.response.myTemplates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A template in a list. Screens hand it to the detail screens as a Parcelable extra
 * ("TemplateItem").
 */
public class Datum implements Parcelable {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("template_name")
    @Expose
    private String templateName;

    // FREE, PAID, PREMIUM, or CUSTOM for the user's own templates
    @SerializedName("type")
    @Expose
    private String type;

    // in dollars; StripeCheckout reads it back with getDouble("amount")
    @SerializedName("price")
    @Expose
    private double price;

    /**
     * The field name keeps the JSON spelling, so its accessors are isIs_favourite and
     * setIs_favourite.
     */
    @SerializedName("is_favourite")
    @Expose
    private boolean is_favourite;

    // client side: ticked in a picker
    private boolean selected;

    /**
     * Android looks up this static field by name to rebuild Datum objects; without it,
     * unparcelling fails.
     */
    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel in) {
            return new Datum(in);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };

    public Datum() {
    }

    /**
     * The reads must mirror writeToParcel exactly (string, string, string, double, byte, byte);
     * swapping any two would load later fields with the wrong data.
     */
    protected Datum(Parcel in) {
        id = in.readString();
        templateName = in.readString();
        type = in.readString();
        price = in.readDouble();
        // Each boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        is_favourite = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(templateName);
        dest.writeString(type);
        dest.writeDouble(price);
        dest.writeByte((byte) (is_favourite ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public boolean isIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(boolean is_favourite) {
        this.is_favourite = is_favourite;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
