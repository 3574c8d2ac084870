/*
 * Main menu screen where each card in the layout opens one soil-test screen. onCreate inflates the
 * layout, binds the cards and toolbar, and registers this activity as the single click listener,
 * so every tap goes through onClick and is sorted by view id. Most cards start their activity
 * directly. The compaction card instead shows a two-button dialog that sets the static
 * LLAVE_INGRESO before starting ContenedorFragmentsActivity, which reads that value to choose its
 * fragment. The normal-reconnaissance card shows a list dialog, and the chosen label is matched
 * back to one of three activities.
 */
package com.galvarix.abel.proyectocivil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.galvarix.abel.proyectocivil.activities.ContenedorFragmentsActivity;
import com.galvarix.abel.proyectocivil.clases.CompactacionClass;
import com.galvarix.abel.proyectocivil.view.aashto.AashtoActivity;
import com.galvarix.abel.proyectocivil.view.cbr.CbrActivity;
import com.galvarix.abel.proyectocivil.view.cono_arena.ConoArenaActivity;
import com.galvarix.abel.proyectocivil.view.contenido_humedad.ContenidoHumedadActivity;
import com.galvarix.abel.proyectocivil.view.granulometria.GranulometriaActivity;
import com.galvarix.abel.proyectocivil.view.granulometria_grueso.GranulometriaGruesoActivity;
import com.galvarix.abel.proyectocivil.view.limite_liquido.LimiteLiquidoActivity;
import com.galvarix.abel.proyectocivil.view.limite_plastico.LimitePlasticoActivity;
import com.galvarix.abel.proyectocivil.view.reconocimientos_normales.ApoyoTerraplenesActivity;
import com.galvarix.abel.proyectocivil.view.reconocimientos_normales.SuelosBlandosActivity;
import com.galvarix.abel.proyectocivil.view.reconocimientos_normales.SupervisionActivity;
import com.galvarix.abel.proyectocivil.view.spt.SptActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuPrincipalActivity extends AppCompatActivity implements View.OnClickListener {

    public static int BARRA_PROGRESO;
    private final int PERMISSION_READ_EXTERNAL_MEMORY = 1;
    private final int PERMISSION_WRITE_EXTERNAL_MEMORY = 2;

    /**
     * These are static, so they belong to the class rather than to this screen and keep their
     * values while the process lives; each starts at 0.0.
     */
    public static double Contenido_Humedad_Muestra_Representativa;
    public static double Peso_Muestra_Proctor;

    // selecciona el fragmento que muestra ContenedorFragmentsActivity
    public static int LLAVE_INGRESO = 0;
    public static int POSICION = -1;
    public static int AUX;

    /**
     * Kept as a field so the anonymous listeners below can pass the activity as the Intent and
     * dialog context, since a bare this inside them would refer to the listener.
     */
    Context context = this;

    /**
     * One static list for the whole process, and nothing in this class adds to it or empties it.
     */
    public static List<CompactacionClass> compactacion = new ArrayList<>();
    CardView cardRegistroDeExpansionesCbr;
    CardView cardConoArena;
    CardView cardGranulometria;
    CardView cardContenidoHumedad;
    CardView cardClasificacionAashto;
    CardView cardCompactacion;
    CardView cardLimiteLiquido;
    CardView cardLimitePlastico;
    CardView cardSpt;
    CardView cardGranulometriaGrueso;
    CardView cardReconocimientoNormales;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindUI must run before eventosClick and setSupportActionBar, which use the views it
        // finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal);
        bindUI();
        eventosClick();
        setSupportActionBar(toolbar);
        setTitle("");
    }

    /**
     * Every bound card gets the same listener, this activity, so a card that is not registered
     * here never reaches onClick.
     */
    private void eventosClick() {
        cardGranulometria.setOnClickListener(this);
        cardContenidoHumedad.setOnClickListener(this);
        cardClasificacionAashto.setOnClickListener(this);
        cardCompactacion.setOnClickListener(this);
        cardLimiteLiquido.setOnClickListener(this);
        cardLimitePlastico.setOnClickListener(this);
        cardConoArena.setOnClickListener(this);
        cardSpt.setOnClickListener(this);
        cardGranulometriaGrueso.setOnClickListener(this);
        cardReconocimientoNormales.setOnClickListener(this);
        cardRegistroDeExpansionesCbr.setOnClickListener(this);
    }

    /**
     * Returns true only if the permission is already granted when called; it only checks and never
     * requests it.
     */
    private boolean hasPermission(String permission) {
        return (ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the id of the tapped card, and any view id not listed falls to default and
        // is ignored.
        switch (view.getId()) {
            case R.id.card_view_granulometria:

                startActivity(new Intent(this, GranulometriaActivity.class));

                break;

            case R.id.card_view_contenido_humedad:

                startActivity(new Intent(this, ContenidoHumedadActivity.class));

                break;

            case R.id.card_view_clasificacion_suelos:

                startActivity(new Intent(context, AashtoActivity.class));

                break;
            case R.id.card_view_compactacion:

                // The dialog uses a custom layout, so its two buttons come from that inflated view
                // and not from the activity layout.
                AlertDialog.Builder builderProctor = new AlertDialog.Builder(context);
                View parView = getLayoutInflater().inflate(R.layout.alert_dialog_tipos_proctor, null);

                Button btnProctor = parView.findViewById(R.id.btn_alertProctor);
                Button btnProctorNuevo = parView.findViewById(R.id.btn_alertProctorNuevo);

                builderProctor.setView(parView);
                AlertDialog dialogProctor = builderProctor.create();
                dialogProctor.show();

                // The listeners are attached after show(), but still inside this same main-thread
                // call, so no tap can arrive before they are set.
                btnProctor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Has to be set before startActivity, because ContenedorFragmentsActivity
                        // reads it in its onCreate, where 6 selects InicioCompactacionFragment and
                        // 10 selects InicioNuevaCompactacionFragment.
                        LLAVE_INGRESO = 6;
                        startActivity(new Intent(context, ContenedorFragmentsActivity.class));

                    }
                });
                btnProctorNuevo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LLAVE_INGRESO = 10;
                        startActivity(new Intent(context, ContenedorFragmentsActivity.class));
                    }
                });

                break;

            case R.id.card_view_limite_liquido:
                startActivity(new Intent(this, LimiteLiquidoActivity.class));

                break;

            case R.id.card_view_limite_plastico:
                startActivity(new Intent(this, LimitePlasticoActivity.class));

                break;

            case R.id.card_view_cono_arena:

                startActivity(new Intent(this, ConoArenaActivity.class));

                break;
            case R.id.card_view_spt:
                startActivity(new Intent(this, SptActivity.class));

                break;
            case R.id.card_view_granulometria_grueso:
                startActivity(new Intent(this, GranulometriaGruesoActivity.class));

                break;
            case R.id.cv_reconocimiento_normal:
                alertReconocimientoNormal();
                break;
            case R.id.card_view_cbr:
                startActivity(new Intent(this, CbrActivity.class));
                break;
            default:
                break;
        }
    }


    private void alertReconocimientoNormal() {
        // These labels are matched character for character in
        // cambiarActividadReconocimientoNormal. If a label changes here but not there, choosing it
        // opens nothing.
        final String[] listaElementos = {"Supervisión", "Apoyo terraplenes", "Deposito de suelos blandos a tratar"};

        AlertDialog.Builder builderReconocimientoNormal = new AlertDialog.Builder(this);
        builderReconocimientoNormal.setTitle("Reconocimientos Normales :");

        builderReconocimientoNormal.setItems(listaElementos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the index of the tapped row. For example, i = 1 gives "Apoyo terraplenes",
                // which opens ApoyoTerraplenesActivity.
                cambiarActividadReconocimientoNormal(listaElementos[i]);
            }
        });

        builderReconocimientoNormal.show();
    }

    private void cambiarActividadReconocimientoNormal(String opcion) {

        // A String switch compares with equals. There is no default, so an unmatched option
        // returns without starting anything.
        switch (opcion) {

            case "Supervisión":
                startActivity(new Intent(this, SupervisionActivity.class));
                break;

            case "Apoyo terraplenes":
                startActivity(new Intent(this, ApoyoTerraplenesActivity.class));
                break;

            case "Deposito de suelos blandos a tratar":
                startActivity(new Intent(this, SuelosBlandosActivity.class));
                break;
        }
    }

    /**
     * Every id must exist in activity_menu_principal. Otherwise findViewById returns null and the
     * matching setOnClickListener in eventosClick throws a NullPointerException.
     */
    private void bindUI() {
        cardRegistroDeExpansionesCbr = findViewById(R.id.card_view_cbr);
        cardConoArena = findViewById(R.id.card_view_cono_arena);
        cardCompactacion = findViewById(R.id.card_view_compactacion);
        cardClasificacionAashto = findViewById(R.id.card_view_clasificacion_suelos);
        cardContenidoHumedad = findViewById(R.id.card_view_contenido_humedad);
        cardGranulometria = findViewById(R.id.card_view_granulometria);
        cardLimiteLiquido = findViewById(R.id.card_view_limite_liquido);
        cardLimitePlastico = findViewById(R.id.card_view_limite_plastico);
        cardSpt = findViewById(R.id.card_view_spt);
        cardGranulometriaGrueso = findViewById(R.id.card_view_granulometria_grueso);
        cardReconocimientoNormales = findViewById(R.id.cv_reconocimiento_normal);
        toolbar = findViewById(R.id.toolbar);
    }
}
