/*
 * Lists sondeo rows in a RecyclerView. When started with extras, it creates ten blank rows from
 * the given metre, saves them, and shows them; without extras, it shows whatever rows are stored.
 * Tapping a row opens SptListItemDetailActivity with that row's getNrSondeo value. Every resume
 * rebuilds the list from the database so that edits made on the detail screen appear.
 */
package com.galvarix.abel.proyectocivil.view.spt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.data.ApplicationDatabase;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeo;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeoDao;
import com.galvarix.abel.proyectocivil.model.spt.AdapterSpt;

import java.util.ArrayList;
import java.util.List;

public class SptListActivity extends AppCompatActivity {

    RecyclerView rvListSondeos;
    RecyclerView.Adapter adapterSptSondeos;
    RecyclerView.LayoutManager mLayoutManager;
    FloatingActionButton fabReporte;

    String proyecto, progresiva, anotacion;
    int metroSondeo;
    SptSondeoDao dbSondeo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spt_list);
        dbSondeo = ApplicationDatabase.getAppDatabase(this).sptSondeoDao();
        bindUI();

        // Extras are null when the screen is opened by the load-data button, which puts none on
        // its intent.
        Bundle bundle = getIntent().getExtras();
        setTitle("SPT");
        if (bundle != null) {
            proyecto = bundle.getString("proyecto");
            progresiva = bundle.getString("progresiva");
            anotacion = bundle.getString("anotacion");
            metroSondeo = bundle.getInt("metroSondeo");
            generarListaSondeos(metroSondeo);
        } else {
            List<SptSondeo> sondeos = dbSondeo.getAll();
            crearListaSondeos(sondeos);
        }
    }

    private void generarListaSondeos(int metroSondeo) {
        List<SptSondeo> sptSondeos = new ArrayList<>();
        // The inclusive bound gives ten rows. A start of 5 yields rows 5 to 14, each named "Sondeo
        // i" with zero counts, empty texts and completed set to false.
        for (int i = metroSondeo; i <= metroSondeo + 9; i++) {
            sptSondeos.add(new SptSondeo(i, "Sondeo " + i, 0, 0, 0, "", "", "", "", "", "", false, 0));
        }
        dbSondeo.saveSptSondeos(sptSondeos);
        crearListaSondeos(sptSondeos);
    }


    private void crearListaSondeos(List<SptSondeo> sondeos) {
        mLayoutManager = new LinearLayoutManager(this);
        // The click handler indexes the list captured for this build. Because each rebuild
        // captures a fresh list, a position always maps to the rows on screen.
        adapterSptSondeos = new AdapterSpt(sondeos, R.layout.item_spt, new AdapterSpt.RecyclerViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(SptListActivity.this, SptListItemDetailActivity.class);
                intent.putExtra("item_id_sondeo", sondeos.get(position).getNrSondeo());
                startActivity(intent);
            }
        });
        rvListSondeos.setHasFixedSize(true);
        rvListSondeos.setLayoutManager(mLayoutManager);
        rvListSondeos.setAdapter(adapterSptSondeos);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both onCreate branches build the adapter, so this reload runs on every resume, including
        // the first. Re-reading getAll picks up rows updated by the detail screen.
        if (adapterSptSondeos != null) {
            crearListaSondeos(dbSondeo.getAll());
        }
    }

    private void bindUI() {
        rvListSondeos = findViewById(R.id.rvListaItemsSpt);
        fabReporte = findViewById(R.id.fabSptReporte);
    }
}
