package app.BrireRix.BrireRix;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.activity.createevent.ShowSelectedTemplate;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the template job tests share: the Templates tab, its grids' rows, popups, screens handing over. */
public abstract class TemplateScreens extends AppTest {

    /** The dashboard as the signed-in user opens it, on the Templates tab with its four grids loaded. */
    protected static DashboardActivity openTemplatesTab() {
        DashboardActivity dashboard = launch(DashboardActivity.class);
        dashboard.findViewById(R.id.Templates).performClick();
        waitUntil("the template grids", () -> {
            RecyclerView free = dashboard.findViewById(R.id.availableTemplateRecycler);
            return free != null && free.getAdapter() != null;
        });
        idleFor(100);
        return dashboard;
    }

    /**
     * From a template screen, its "use this template" button, then the event form as the app fills
     * it (today, the current hour) with this name, then Create: the id of the event it made (the
     * form's permission request, which Dexter starts the first time, is passed over).
     */
    protected static String useForEvent(Activity templateScreen, String eventName) {
        templateScreen.findViewById(R.id.btnCreateTemplate).performClick();
        Intent next = started(templateScreen);
        assertEquals(ShowSelectedTemplate.class.getName(), next.getComponent().getClassName());
        ShowSelectedTemplate form = launch(ShowSelectedTemplate.class, next);
        RecyclerView fields = form.findViewById(R.id.showSelectedTemplateRecycler);
        waitUntil("the event form", () -> fields.getAdapter() != null);
        idleFor(100);
        ((EditText) fields.findViewById(R.id.edEventName)).setText(eventName);
        form.findViewById(R.id.btnCreateEvent).performClick();
        return awaitStart(form, PreviewEventActivity.class).getStringExtra("eventId");
    }

    /** Waits until this screen starts one of that class, passing over what else it started. */
    protected static Intent awaitStart(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The intent as the next screen gets it on Android: through a parcel, so that its list extras
     * are the receiver's own copies (Robolectric would hand over the sender's objects).
     */
    protected static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(TemplateScreens.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** The row at this position of a list, scrolled to as a user would. */
    protected static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(500);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("a row at " + position, holder != null);
        return holder.itemView;
    }

    /** Drags a row of an arrange screen onto its neighbour, through the screen's drag callback. */
    protected static void drag(Activity arrange, RecyclerView list, int from, int to) throws ReflectiveOperationException {
        Field callback = arrange.getClass().getDeclaredField("_ithCallback");
        callback.setAccessible(true);
        rowAt(list, from);
        ((ItemTouchHelper.Callback) callback.get(arrange)).onMove(list,
                list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        idleFor(100);
    }

    /** Types into a field of the popup shown last. */
    protected static void type(int id, String text) {
        ((EditText) popup().findViewById(id)).setText(text);
    }

    /** The template names a grid shows. */
    protected static List<String> names(RecyclerView list) {
        waitUntil("the rows of a grid", () -> {
            idleFor(50);
            return list.getChildCount() > 0;
        });
        idleFor(100);
        assertReadable(list, R.id.ivTemplateName);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i)));
        }
        return names;
    }

    /** The row of a grid that shows this template name. */
    protected static View row(RecyclerView list, String name) {
        View[] row = new View[1];
        waitUntil("row \"" + name + "\"", () -> {
            idleFor(50);
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                if (name.equals(text(list.getChildAt(i)))) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.ivTemplateName)).getText().toString();
    }

    /** The template of that name as the app's list call returns it: a "FREE" one, or one of "MINE". */
    protected static Datum template(String type, String name) throws IOException {
        List<Datum> list = "FREE".equals(type) ? api().GetAvailableTemplate(token()).execute().body().getData()
                : api().GetMyTemplates(token()).execute().body().getData();
        for (Datum datum : list) {
            if (name.equals(datum.getTemplateName())) {
                return datum;
            }
        }
        fail("no " + type + " template " + name);
        return null;
    }

    /** A template of the user's own, made through the app's CreateCustomTemplate call; its id. */
    protected static String customTemplate(String name, String... textLabels) throws IOException {
        JsonArray components = new JsonArray();
        String[] eventFields = {"text EVENT Event Name", "textarea EVENT_DESCRIPTION Event Description",
                "date EVENT_START_DATE Start Date", "time EVENT_START_TIME Start Time", "date EVENT_END_DATE End Date",
                "time EVENT_END_TIME End Time"};
        for (String field : eventFields) {
            String[] parts = field.split(" ", 3);
            components.add(field(parts[0], parts[1], parts[2], true));
        }
        for (String label : textLabels) {
            components.add(field("text", "TEXT_" + label, label, false));
        }
        JsonObject body = new JsonObject();
        body.addProperty("template_name", name);
        body.add("components", components);
        body.add("linkedTemplates", new JsonArray());
        api().CreateCustomTemplate(token(), body).execute();
        return template("MINE", name).getId();
    }

    private static JsonObject field(String type, String key, String label, boolean required) {
        JsonObject field = new JsonObject();
        field.addProperty("type", type);
        field.addProperty("key", key);
        field.addProperty("label", label);
        field.addProperty("placeholder", "");
        field.addProperty("defaultValue", "");
        field.add("options", new JsonArray());
        field.addProperty("editable", true);
        field.addProperty("is_active", true);
        field.addProperty("required", required);
        return field;
    }
}
