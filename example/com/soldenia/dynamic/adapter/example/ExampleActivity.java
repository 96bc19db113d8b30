/*
 * Shows medical-record records as cards. The screen is one RecyclerView, a DynamicMedModel with
 * the card adapter is bound to it, and the JSON reply from the start Intent is parsed with Gson
 * and handed to the model. The adapter is registered on the view before any records are loaded.
 */
package com.soldenia.dynamic.adapter.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldenia.dynamic.adapter.DynamicMedModel;
import com.soldenia.dynamic.adapter.entity.MedicalUserFill;

import java.util.ArrayList;

/**
 * A host app's screen: the medical-record records that its server sent, shown as cards.
 */
public class ExampleActivity extends Activity {

    /** The server's reply: a JSON array of MedicalUserFill records. */
    public static final String EXTRA_REPLY = "reply";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("病历");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);

        // A tap on a card's images passes the image list and a position; here it only toasts the
        // count.
        DynamicMedModel model = new DynamicMedModel.Builder()
                .regCardAdapter(recyclerView, (images, position) ->
                        Toast.makeText(this, "查看" + images.size() + "张图片", Toast.LENGTH_SHORT).show())
                .create();
        // The TypeToken keeps the element type that erasure would lose.
        ArrayList<MedicalUserFill> records = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REPLY),
                new TypeToken<ArrayList<MedicalUserFill>>() {}.getType());
        model.loadList(records);
    }
}
