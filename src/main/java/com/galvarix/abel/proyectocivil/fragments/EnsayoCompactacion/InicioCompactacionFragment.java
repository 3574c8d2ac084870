/*
 * Start screen of a compaction test. The user types two numbers, then taps one of five point
 * buttons. That tap parses both numbers into static MenuPrincipalActivity fields, records the
 * zero-based point in POSICION and swaps PuntosCompactacionFragment into contenedorInfo. The
 * progress ring shows the static BARRA_PROGRESO, animated up from AUX each time the screen
 * resumes, and tapping the ring opens CompactacionOptimaFragment only once progress reaches 100.
 * The clear button empties the shared compactacion list and sets both counters back to zero.
 */
package com.galvarix.abel.proyectocivil.fragments.EnsayoCompactacion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvarix.abel.proyectocivil.MenuPrincipalActivity;
import com.galvarix.abel.proyectocivil.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class InicioCompactacionFragment extends Fragment {

  /**
   * These fields are set by bindUI in onViewCreated and are null before then.
   */
  Button buttonPunto1, buttonPunto2, buttonPunto3, buttonPunto4, buttonPunto5, buttonBorrarElementos;
  EditText edtWmr,edtWmp;
  RingProgressBar barraOptimo;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_inicio_compactacion, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views must be bound before the listeners below are attached, because each listener call
    // dereferences a field.
    bindUI(view);

    barraOptimo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        goToOptimum();
      }
    });

    // The five buttons pass zero-based indexes 0 to 4, which cambioFragmentoPunto stores in
    // POSICION.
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

  /**
   * With AUX and BARRA_PROGRESO both at 0, barraProgreso takes its else branch and sets the ring
   * straight to 0.
   */
  private void clearData() {

    MenuPrincipalActivity.compactacion.clear();
    MenuPrincipalActivity.AUX = 0;
    MenuPrincipalActivity.BARRA_PROGRESO = 0;

    barraProgreso();
  }

  private void bindUI(View view) {
    buttonPunto1 = view.findViewById(R.id.btn_punto1);
    buttonPunto2 = view.findViewById(R.id.btn_punto2);
    buttonPunto3 = view.findViewById(R.id.btn_punto3);
    buttonPunto4 = view.findViewById(R.id.btn_punto4);
    buttonPunto5 = view.findViewById(R.id.btn_punto5);
    buttonBorrarElementos = view.findViewById(R.id.button_borrarCompactacion);

    edtWmr= view.findViewById(R.id.edt_cont_humedad_muestra_representativa);
    edtWmp= view.findViewById(R.id.edt_peso_de_la_muestra_del_proctor);
    barraOptimo = view.findViewById(R.id.progres_optimo);
  }


  /**
   * Progress must be at least 100 to move on. At 80, for example, only the toast appears. Any
   * exception from the transaction is caught and shown as a toast.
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

  /**
   * If either field is empty or not a number, parseDouble throws, a toast is shown, neither value
   * is stored and false is returned, so cambioFragmentoPunto stays on this screen.
   */
  public boolean asignarDato() {

    try{
      double contenidoHumedad = Double.parseDouble(edtWmr.getText().toString());
      MenuPrincipalActivity.Peso_Muestra_Proctor = Double.parseDouble(edtWmp.getText().toString());
      MenuPrincipalActivity.Contenido_Humedad_Muestra_Representativa = contenidoHumedad;
      return true;
    }catch (Exception e){
      Toast.makeText(getActivity(),"LLenar todos los espacios en vacios",Toast.LENGTH_LONG).show();
      return false;
    }

  }

  @Override
  public void onResume() {
    super.onResume();

    // Reruns the ring update, so any change to BARRA_PROGRESO made while this screen was replaced
    // shows when the user comes back.
    barraProgreso();
  }

  /**
   * Animates the ring from AUX up to BARRA_PROGRESO, one step every 100 ms. For example, 40 to 60
   * is 21 steps, about 2.1 s. AUX takes the new value as the animation starts, so an onResume
   * during or after it does not replay it. Above 100 the animation is skipped.
   */
  private void barraProgreso() {
    // Runs on a separate thread, so the 100 ms sleeps do not block the calling thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {

          if (MenuPrincipalActivity.BARRA_PROGRESO > MenuPrincipalActivity.AUX) {
            int desde = MenuPrincipalActivity.AUX;
            MenuPrincipalActivity.AUX = MenuPrincipalActivity.BARRA_PROGRESO;
            // Above 100, AUX is still updated, so the ring stays where it was.
            if (MenuPrincipalActivity.BARRA_PROGRESO <= 100){
              // The bound is read from the static field on each pass, so the loop stops at
              // whatever value BARRA_PROGRESO holds at that moment.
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


  public void cambioFragmentoPunto(int i) {
    //asignar datos
    if (!asignarDato()) {
      return;
    }

    //cambiar de fragmento
    Fragment nextFragment = new PuntosCompactacionFragment();
    // POSICION is set before the transaction is committed, so it already holds the chosen point
    // when the next fragment runs.
    MenuPrincipalActivity.POSICION = i;
    // addToBackStack lets Back return to this screen, whose onResume then refreshes the ring.
    getFragmentManager().beginTransaction()
        .replace(R.id.contenedorInfo, nextFragment)
        .addToBackStack(null)
        .commit();
  }
}
