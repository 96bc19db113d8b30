package com.soldenia.dynamic.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * A host app's screen: an Activity showing one RecyclerView, as an app hands it to the Builders.
 * Its tests run on a tall screen (@Config qualifiers) so that every row is laid out.
 */
public final class Screen {

    public final RecyclerView list;

    public Screen() {
        // setup() runs create, start and resume, so the list is attached and can lay out its rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /** Runs what the main looper holds: the list lays out its rows. */
    public Screen idle() {
        shadowOf(getMainLooper()).idle();
        return this;
    }

    public int rowCount() {
        // Counts only the rows laid out, not the adapter's items.
        return list.getChildCount();
    }

    public View row(int position) {
        // A position with no laid-out row throws NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /** Records as the server's JSON gives them (single quotes allowed). */
    public static <T> ArrayList<T> records(Class<T> type, String json) {
        // The full ArrayList<T> type makes Gson build T objects rather than maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }
}
