/*
 * Hosts one fragment, chosen from the static MenuPrincipalActivity.LLAVE_INGRESO, which the caller
 * sets just before starting this activity. onCreate inflates the layout, installs the toolbar as
 * the action bar, and on first creation only, puts the chosen fragment into the contenedorInfo
 * container. This activity takes no Intent extras, so the static key is the only input that
 * decides what it shows.
 */
package com.galvarix.abel.proyectocivil.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.galvarix.abel.proyectocivil.MenuPrincipalActivity;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.fragments.Contenedores.ContenidoTeoriaFragment;
import com.galvarix.abel.proyectocivil.fragments.EnsayoCompactacion.InicioCompactacionFragment;
import com.galvarix.abel.proyectocivil.fragments.EnsayoCompactacion.InicioNuevaCompactacionFragment;

public class ContenedorFragmentsActivity extends AppCompatActivity {

    Fragment fragment;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contenederor_fragments);
        bindUI();

        setSupportActionBar(toolbar);
        
        // Runs after setContentView so the container R.id.contenedorInfo exists. A recreated
        // activity gets back the fragment it showed, while LLAVE_INGRESO may be 0 again.
        if (savedInstanceState == null) {
            changeFragment();
        }

    }



    private void bindUI() {
        toolbar = findViewById(R.id.toolbar);
    }

    private void changeFragment(){

        // Keys 1, 3, 5, 7 and 8 all map to ContenidoTeoriaFragment, 6 maps to
        // InicioCompactacionFragment, and 10 maps to InicioNuevaCompactacionFragment.
        switch (MenuPrincipalActivity.LLAVE_INGRESO){

            case 1:
                fragment = new ContenidoTeoriaFragment();
                break;
            case 3:
                fragment = new ContenidoTeoriaFragment();
                break;

            case 5:
                fragment = new ContenidoTeoriaFragment();
                break;

            case 6:
                fragment = new InicioCompactacionFragment();
                break;
            case 7:
                fragment = new ContenidoTeoriaFragment();
                break;
            case 8:
                fragment = new ContenidoTeoriaFragment();
                break;
            case 10:
                fragment = new InicioNuevaCompactacionFragment();
                break;

        }

        // replace removes whatever the container holds before adding the new fragment. commit()
        // only schedules the transaction, so the fragment attaches on a later main-thread pass,
        // after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.contenedorInfo,fragment).commit();

    }

}
