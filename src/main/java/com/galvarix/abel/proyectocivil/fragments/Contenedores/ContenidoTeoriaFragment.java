/*
 * Shows one entry of the teoriaCivil string array, chosen by the static
 * MenuPrincipalActivity.LLAVE_INGRESO as it stands when the view is created.
 */
package com.galvarix.abel.proyectocivil.fragments.Contenedores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvarix.abel.proyectocivil.MenuPrincipalActivity;
import com.galvarix.abel.proyectocivil.R;

public class ContenidoTeoriaFragment extends Fragment {


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_contenido_teoria, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The array must hold at least five entries, because the switch below indexes up to teoria[4].
    String[] teoria =getResources().getStringArray(R.array.teoriaCivil);
    TextView textView = view.findViewById(R.id.txt_contenido_teoria);

    // Keys 1, 3, 5, 7 and 8 map to entries 0 through 4. Any other key leaves the text the layout
    // gave the TextView.
    switch (MenuPrincipalActivity.LLAVE_INGRESO)
    {
      case 1:
        textView.setText(teoria[0]);
        break;
      case 3:
        textView.setText(teoria[1]);
        break;
      case 5:
        textView.setText(teoria[2]);
        break;
      case 7:
        textView.setText(teoria[3]);
        break;
      case 8:
        textView.setText(teoria[4]);
        break;
    }
  }
}
