/*
 * Shows the book's parts, read from the pdfFileNames string array, as a plain one-line list, and
 * when a row is tapped starts Open_pdf with that part's name in the "pdfFileName" extra.
 */
package com.bellaren.class10socialsciencedemocraticpolitics;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    ListView bookPartList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bookPartList=findViewById(R.id.bookPartList);

        // The click listener below captures this array, and the adapter shows the same array, so a
        // tapped row's position always picks the name that row displays.
        final String[] pdfFileNames = getResources().getStringArray(R.array.pdfFileNames);
        bookPartList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, pdfFileNames));
        bookPartList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MainActivity.this, Open_pdf.class);
            // Open_pdf reads the part back under this exact key, so the key must match on both
            // sides.
            intent.putExtra("pdfFileName", pdfFileNames[position]);
            startActivity(intent);
        });
    }
}
