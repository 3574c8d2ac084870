/*
 * Start screen of the new-proctor compaction test. It has the same five point buttons, progress
 * ring and clear button as the other start screen, but no input fields. A point button only stores
 * the zero-based index in POSICION and opens PuntosCompactacionNuevoProctorFragment, with no
 * validation. It reads and resets the same static MenuPrincipalActivity fields (compactacion, AUX,
 * BARRA_PROGRESO, POSICION) as InicioCompactacionFragment, so clearing here also clears that
 * screen's progress.
 */
package com.galvarix.abel.proyectocivil.fragments.EnsayoCompactacion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvarix.abel.proyectocivil.MenuPrincipalActivity;
import com.galvarix.abel.proyectocivil.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class InicioNuevaCompactacionFragment extends Fragment {



  /**
   * These fields are set by bindUI in onViewCreated and are null until then.
   */
  Button buttonPunto1, buttonPunto2, buttonPunto3, buttonPunto4, buttonPunto5, buttonBorrarElementos;
  RingProgressBar barraOptimo;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_inicio_nueva_compactacion, container, false);
  }
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding must come before the listener setup below, which dereferences every field.
    bindUI(view);

    barraOptimo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        goToOptimum();
      }
    });


    // Buttons map to zero-based point indexes 0 to 4.
    buttonPunto1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        cambioFragmentoPunto(0);
      }
    });

    buttonPunto2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        cambioFragmentoPunto(1);
      }
    });

    buttonPunto3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        cambioFragmentoPunto(2);
      }
    });

    buttonPunto4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        cambioFragmentoPunto(3);
      }
    });

    buttonPunto5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        cambioFragmentoPunto(4);
      }
    });
    buttonBorrarElementos.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clearData();

      }
    });
  }



  private void bindUI(View view) {
    buttonPunto1 = view.findViewById(R.id.btn_punto1);
    buttonPunto2 = view.findViewById(R.id.btn_punto2);
    buttonPunto3 = view.findViewById(R.id.btn_punto3);
    buttonPunto4 = view.findViewById(R.id.btn_punto4);
    buttonPunto5 = view.findViewById(R.id.btn_punto5);

    buttonBorrarElementos = view.findViewById(R.id.button_borrarCompactacion);
    barraOptimo = view.findViewById(R.id.progres_optimo);
  }

  /**
   * Zeroing both counters sends barraProgreso to its else branch, which sets the ring to 0 at
   * once.
   */
  private void clearData() {

    MenuPrincipalActivity.compactacion.clear();
    MenuPrincipalActivity.AUX = 0;
    MenuPrincipalActivity.BARRA_PROGRESO = 0;

    barraProgreso();
  }

  /**
   * The ring opens the optimum screen only at 100 or more. Below that a toast asks for every
   * point. Exceptions from the transaction are caught and shown.
   */
  private void goToOptimum() {
    try {
      if (MenuPrincipalActivity.BARRA_PROGRESO >= 100){
        CompactacionOptimaFragment nextFragment = new CompactacionOptimaFragment();
        getFragmentManager().beginTransaction()
            .replace(R.id.contenedorInfo, nextFragment)
            .addToBackStack(null)
            .commit();
      }else {
        Toast.makeText(getActivity(),"Complete todos los puntos",Toast.LENGTH_LONG).show();
      }
    }catch (Exception e){
      Toast.makeText(getActivity(),"Error "+e,Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  public void onResume() {
    super.onResume();

    // Refreshes the ring on every return, so a change made on a point screen is shown.
    barraProgreso();
  }

  /**
   * Steps the ring from AUX to BARRA_PROGRESO every 100 ms, so 0 to 100 takes about 10 s. AUX takes
   * the new value as the steps start. When progress is not ahead of AUX, the ring is set directly.
   */
  private void barraProgreso() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {

          // After clearData both counters are 0, so this test fails and the ring is set directly.
          // From AUX 40 to progress 60, the loop steps 40 through 60.
          if (MenuPrincipalActivity.BARRA_PROGRESO > MenuPrincipalActivity.AUX) {
            int desde = MenuPrincipalActivity.AUX;
            MenuPrincipalActivity.AUX = MenuPrincipalActivity.BARRA_PROGRESO;
            // A value above 100 still moves AUX but leaves the ring unchanged.
            if (MenuPrincipalActivity.BARRA_PROGRESO <= 100){
              for (int i = desde; i <= MenuPrincipalActivity.BARRA_PROGRESO; i++) {
                Thread.sleep(100);
                barraOptimo.setProgress(i);
              }
            }

          } else {
            barraOptimo.setProgress(MenuPrincipalActivity.BARRA_PROGRESO);
          }
        } catch (Exception e) {
          Toast.makeText(getActivity(), "Error " + e, Toast.LENGTH_SHORT).show();
        }
      }
    }).start();
  }


  /**
   * Nothing is checked before navigating, unlike the other start screen. POSICION is written
   * before the commit so the next fragment sees the chosen point.
   */
  public void cambioFragmentoPunto(int i) {

    //cambiar de fragmento
    Fragment nextFragment = new PuntosCompactacionNuevoProctorFragment();
    MenuPrincipalActivity.POSICION = i;
    getFragmentManager().beginTransaction()
        .replace(R.id.contenedorInfo, nextFragment)
        .addToBackStack(null)
        .commit();
  }
}
