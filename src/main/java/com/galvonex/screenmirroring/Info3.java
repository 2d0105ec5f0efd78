/*
 * Last information screen: the next image leads on to MainActivity, and Back closes this screen,
 * returning to the Info2 beneath it.
 */
package com.galvonex.screenmirroring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Info3 extends AppCompatActivity {
    ImageView next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info3);
        next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Info3 keeps running beneath MainActivity because nothing here finishes it.
                startActivity(new Intent(Info3.this,MainActivity.class));

            }
        });
    }
}
