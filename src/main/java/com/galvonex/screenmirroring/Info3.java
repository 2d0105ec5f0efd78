/*
 * Last information screen: the next image leads on to MainActivity, and Back starts Info2 again
 * instead of finishing, so each Back press adds an activity to the stack.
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


    @Override
    public void onBackPressed() {
        // Without super.onBackPressed() this screen is never popped; a new Info2 instance is
        // stacked over it.
        startActivity(new Intent(Info3.this,Info2.class));
    }
}
