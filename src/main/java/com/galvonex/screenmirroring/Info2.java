/*
 * First of two follow-up screens after InformationActivity: the next image opens Info3, and Back
 * closes this screen, returning to the InformationActivity beneath it.
 */
package com.galvonex.screenmirroring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Info2 extends AppCompatActivity {
    ImageView next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info2);
        next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Info2 is not finished here, so it stays on the back stack under Info3.
                startActivity(new Intent(Info2.this,Info3.class));
            }
        });
    }
}
