package app.BrireRix.BrireRix.activity.createevent;

/**
 * One choice of the sort dialog: its shown name, the field sorted on (value) and the order
 * ("asc"/"desc").
 */
public class SortData {

    private String name;
    private String value;
    private String order;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
