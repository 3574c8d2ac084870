/*
 * Shows the results of a soil compaction test whose five measured points are read from the static
 * MenuPrincipalActivity.compactacion list, which must hold at least five entries when the view is
 * created. onViewCreated fits a parabola through the first three points with Cramer's rule and
 * takes its vertex as the optimum moisture and maximum dry density. It writes those values and the
 * five rounded X and Y values to text views, then graficarFuncion plots the fitted curve and the
 * five points. The button builds a calculation report PDF through TemplatePDF and opens it.
 * generarMemoriaDeCalculo must run before pdfApp, because pdfApp opens the document it creates,
 * and the report reuses the optimum values that ecuacionCramer stored in fields.
 */
package com.galvarix.abel.proyectocivil.fragments.EnsayoCompactacion;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LegendRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.galvarix.abel.proyectocivil.MenuPrincipalActivity;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.Utils;
import com.galvarix.abel.proyectocivil.clases.CompactacionClass;
import com.galvarix.abel.proyectocivil.clases.TemplatePDF;

import java.util.ArrayList;

public class CompactacionOptimaFragment extends Fragment {

    TextView textViewDensidadSecaMaxima;
    TextView textViewHumedadOptima;
    TextView textViewValoresX;
    TextView textViewValoresY;
    Button btnMemoriaCalculo;
    GraphView graph;

    /**
     * Request code sent with the storage permission request, so the answer can be matched by
     * requestCode in onRequestPermissionsResult.
     */
    private final int PERMISSION_WRITE_EXTERNAL_MEMORY = 1;
    LineGraphSeries<DataPoint> punto1;
    LineGraphSeries<DataPoint> punto2;
    LineGraphSeries<DataPoint> punto3;
    LineGraphSeries<DataPoint> punto4;
    LineGraphSeries<DataPoint> punto5;
    LineGraphSeries<DataPoint> funcionGrafico;

    /**
     * Shared cursor: generarValoresXY, ecuacionCramer, graficarFuncion and the report loop each
     * reassign it to the point they read, so after any of them it holds the last point that method
     * touched.
     */
    CompactacionClass compactacionClass;
    /**
     * These start values are replaced by ecuacionCramer, which onViewCreated calls before
     * graficarFuncion reads the coefficients.
     */
    double coefA = -0.11564522;
    double coefB = 2.12643261;
    double coefC = -7.41972670;
    /**
     * Roots of the fitted parabola; ecuacionCramer sets them, and they are only steps toward
     * humedadOptima.
     */
    double valorX1 = 0;
    double valorX2 = 0;
    double distancia = 0; //distancia entre x2 y x1
    double mitadDistancia = 0;
    double humedadOptima = 0;
    double densidadOptima = 0;

    /**
     * Newline-separated columns shown in textViewValoresX and textViewValoresY; generarValoresXY
     * rebuilds them.
     */
    String valoresX = "";
    String valoresY = "";

    private TemplatePDF templatePDF;
    /**
     * Seven columns: label, unit and the five points. Every row built in getFilas has these
     * same seven entries.
     */
    private String[] header = {"Ensayo", "N°", "1", "2", "3", "4", "5"};
    private String shortText = "subtitulo";
    private String longText = "parrafo largo";
    /**
     * Decimal places used for every value printed in the PDF report and its table.
     */
    private int digitos = 3;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_compactacion_optima, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindUI(view);
        // The permission request is asynchronous, so the calculations and drawing below run
        // without waiting for the user's answer.
        checkForPermission();

        // Must run before the two setText calls and before graficarFuncion, since both read
        // densidadOptima, humedadOptima and the coefficients that this call fills.
        ecuacionCramer();
        // Three decimals, e.g. a density of 1.23456 is shown as "1.235gr/cm^3".
        textViewDensidadSecaMaxima.setText(Redondear(densidadOptima,3)+"gr/cm^3");
        textViewHumedadOptima.setText(Redondear(humedadOptima,3)+"%");

        generarValoresXY();
        textViewValoresX.setText(valoresX);
        textViewValoresY.setText(valoresY);

        graficarFuncion();

        btnMemoriaCalculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both paths run the same two calls in the same order, so the permission state
                // does not change what the button does.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Order matters: the report must be written and closed before pdfApp opens it.
                    generarMemoriaDeCalculo();
                    pdfApp();
                    return;
                }
                //para no validar el permiso. Asumiendo que siempre lo tiene.
                generarMemoriaDeCalculo();
                pdfApp();
            }
        });
    }

    /**
     * findViewById returns null for an id missing from fragment_compactacion_optima, and the first
     * later use of that field would then throw.
     */
    private void bindUI(View view) {
        textViewDensidadSecaMaxima = view.findViewById(R.id.txt_densidadSecaMaxima);
        textViewHumedadOptima = view.findViewById(R.id.txt_humedadOptima);
        textViewValoresX = view.findViewById(R.id.txt_valoresX);
        textViewValoresY = view.findViewById(R.id.txt_valoresY);
        btnMemoriaCalculo = view.findViewById(R.id.btn_generaMemoriaCalculo);
        graph = view.findViewById(R.id.graph_grafico);
    }

    /**
     * Fills valoresX and valoresY anew, one rounded value and newline per point, since a view
     * recreated from the back stack runs this again on the same instance. Reads points 0 to 4.
     */
    private void generarValoresXY() {
        valoresX = "";
        valoresY = "";
        // get(i) throws IndexOutOfBoundsException if the list holds fewer than five points.
        for (int i = 0; i < 5; i++) {
            compactacionClass = MenuPrincipalActivity.compactacion.get(i);
            valoresX += Redondear(compactacionClass.getVariableX(), 3) + "\n";
            valoresY += Redondear(compactacionClass.getVariableY(), 3) + "\n";
        }

    }

    //ecuacion de cramer se calcula manual hard code
    public void ecuacionCramer(){
        // Only points 0, 1 and 2 enter the fit. With three equations and three unknowns, the
        // parabola passes exactly through them, and points 3 and 4 do not affect the coefficients.
        compactacionClass = MenuPrincipalActivity.compactacion.get(0);
        // Each equation row is [3x², 2x, 1 | y], so the unknowns being solved are a/3, b/2 and c
        // of y = a·x² + b·x + c.
        double x1=Math.pow(compactacionClass.getVariableX(),2)*3;
        double x2=compactacionClass.getVariableX()*2;
        double x3=1;
        double y1=compactacionClass.getVariableY();
        compactacionClass = MenuPrincipalActivity.compactacion.get(1);
        double x4=Math.pow(compactacionClass.getVariableX(),2)*3;
        double x5=compactacionClass.getVariableX()*2;
        double x6=1;
        double y2=compactacionClass.getVariableY();
        compactacionClass = MenuPrincipalActivity.compactacion.get(2);
        double x7=Math.pow(compactacionClass.getVariableX(),2)*3;
        double x8=compactacionClass.getVariableX()*2;
        double x9=1;
        double y3=compactacionClass.getVariableY();
        // determinantes de la regla de Sarrus para el sistema 3x3
        double determinanteTodo=((x1*x5*x9)+
                (x2*x6*x7)+
                (x3*x4*x8)-
                (x7*x5*x3)-
                (x8*x6*x1)-
                (x9*x4*x2));
        // Cramer numerators: the y column replaces the first column here, the second in
        // determinanteY and the third in determinanteZ.
        double determinanteX=((y1*x5*x9)+
                (x2*x6*y3)+
                (x3*y2*x8)-
                (y3*x5*x3)-
                (x8*x6*y1)-
                (x9*y2*x2));
        double determinanteY=((x1*y2*x9)+
                (y1*x6*x7)+
                (x3*x4*y3)-
                (x7*y2*x3)-
                (y3*x6*x1)-
                (x9*x4*y1));
        double determinanteZ=((x1*x5*y3)+
                (x2*y2*x7)+
                (y1*x4*x8)-
                (x7*x5*y1)-
                (x8*y2*x1)-
                (y3*x4*x2));
        // las columnas usan 3x^2 y 2x, por eso se multiplican las soluciones por 3 y 2
        this.coefA=Redondear(3*(determinanteX/determinanteTodo),8);
        this.coefB=Redondear((determinanteY/determinanteTodo)*2,8);
        this.coefC=Redondear((determinanteZ/determinanteTodo),8);
        // With coefA −1, coefB 4 and coefC 0, the discriminant is 16, so valorX1 = (−4−4)/(−2) = 4
        // and valorX2 = (−4+4)/(−2) = 0. A negative discriminant makes Math.sqrt return NaN, and
        // NaN then propagates to the optimum values and their text.
        this.valorX1=(-coefB-Math.sqrt((Math.pow(coefB,2)-4*coefA*coefC)))/(2*coefA);
        this.valorX2=(-coefB+Math.sqrt((Math.pow(coefB,2)-4*coefA*coefC)))/(2*coefA);
        this.distancia=valorX1-valorX2;
        this.mitadDistancia=distancia/2;
        // valorX2 + (valorX1 − valorX2)/2 is the average of the two roots, which is the vertex x =
        // −coefB/(2·coefA) whichever root is larger. In the example, (4 − 0)/2 + 0 = 2.
        this.humedadOptima=mitadDistancia+valorX2;
        // The parabola evaluated at the vertex, e.g. −1·4 + 4·2 + 0 = 4 for the example.
        this.densidadOptima=coefA*Math.pow(humedadOptima,2)+coefB*humedadOptima+coefC;
    }


    /**
     * Scales by 10^decimal, rounds half to even with Math.rint, and scales back, e.g.
     * Redondear(1.23456, 3): 1234.56 → 1235 → 1.235, while Redondear(0.5, 0) gives 0.0 and
     * Redondear(1.5, 0) gives 2.0.
     */
    public static double Redondear(final double valor, int decimal) {
        // The int cast keeps the factor exact for decimal 0 to 9; the calls in this class pass 2,
        // 3 or 8.
        double factor = (int) Math.pow(10, decimal);
        return Math.rint(valor * factor) / factor;
    }

    private void graficarFuncion() {

        // Each measured point gets its own series, so it gets its own colour and legend entry,
        // while funcionGrafico holds the fitted curve.
        punto1 = new LineGraphSeries<DataPoint>();
        punto2 = new LineGraphSeries<DataPoint>();
        punto3 = new LineGraphSeries<DataPoint>();
        punto4 = new LineGraphSeries<DataPoint>();
        punto5 = new LineGraphSeries<DataPoint>();
        funcionGrafico = new LineGraphSeries<DataPoint>();

        funcionGrafico.setColor(Color.BLUE);
        punto1.setDrawDataPoints(true);
        punto1.setDataPointsRadius(10);
        punto1.setThickness(8);
        punto1.setColor(Color.RED);
        punto2.setDrawDataPoints(true);
        punto2.setDataPointsRadius(10);
        punto2.setThickness(8);
        punto2.setColor(Color.YELLOW);
        punto3.setDrawDataPoints(true);
        punto3.setDataPointsRadius(10);
        punto3.setThickness(8);
        punto3.setColor(Color.GRAY);
        punto4.setDrawDataPoints(true);
        punto4.setDataPointsRadius(10);
        punto4.setThickness(8);
        punto4.setColor(Color.GREEN);
        punto5.setDrawDataPoints(true);
        punto5.setDataPointsRadius(10);
        punto5.setThickness(8);
        punto5.setColor(Color.BLACK);

        // Incremented before use, so the 500 samples run from x = −4.9 to about 45.0 in steps of
        // 0.1, beyond the 0 to 25 window set below, which scrolling can reveal.
        double inicioEscala=-5;
        double y = 0.0;
        for (int i=0; i<500; i++) {
            inicioEscala+=0.1;
            y = coefA * Math.pow(inicioEscala, 2) + coefB * Math.pow(inicioEscala, 1) + coefC;
            // The loop adds exactly 500 points, equal to the maxDataPoints argument, so no curve
            // point is dropped.
            funcionGrafico.appendData(new DataPoint(inicioEscala, y), true, 500);

            // The cursor is moved only in the first five iterations; for i of 5 and above, no
            // switch case matches, so its stale value is not read.
            if (i<5){
                compactacionClass = MenuPrincipalActivity.compactacion.get(i);
            }
            switch (i){
                case 0:
                    // The title becomes the legend label, with X at 2 decimals and Y at 3, e.g. "X
                    // : 12.3Y : 1.84" for a point at (12.3, 1.84).
                    punto1.setTitle("X : " + Redondear(compactacionClass.getVariableX(), 2) + "Y" + " : " + Redondear(compactacionClass.getVariableY(), 3));
                    // A second point offset by 0.0001 on both axes gives the series two entries,
                    // forming a segment far shorter than the radius-10 marker drawn at the point.
                    punto1.appendData(new DataPoint(compactacionClass.getVariableX(), compactacionClass.getVariableY()), true, 500);
                    punto1.appendData(new DataPoint(compactacionClass.getVariableX()+0.0001,compactacionClass.getVariableY()+0.0001), true, 500);
                    break;
                case 1:
                    punto2.setTitle("X : " + Redondear(compactacionClass.getVariableX(), 2) + "Y" + " : " + Redondear(compactacionClass.getVariableY(), 3));
                    punto2.appendData(new DataPoint(compactacionClass.getVariableX(), compactacionClass.getVariableY()), true, 500);
                    punto2.appendData(new DataPoint(compactacionClass.getVariableX()+0.0001,compactacionClass.getVariableY()+0.0001), true, 500);
                    break;
                case 2:
                    punto3.setTitle("X : " + Redondear(compactacionClass.getVariableX(), 2) + "Y" + " : " + Redondear(compactacionClass.getVariableY(), 3));
                    punto3.appendData(new DataPoint(compactacionClass.getVariableX(), compactacionClass.getVariableY()), true, 500);
                    punto3.appendData(new DataPoint(compactacionClass.getVariableX()+0.0001,compactacionClass.getVariableY()+0.0001), true, 500);
                    break;
                case 3:
                    punto4.setTitle("X : " + Redondear(compactacionClass.getVariableX(), 2) + "Y" + " : " + Redondear(compactacionClass.getVariableY(), 3));
                    punto4.appendData(new DataPoint(compactacionClass.getVariableX(), compactacionClass.getVariableY()), true, 500);
                    punto4.appendData(new DataPoint(compactacionClass.getVariableX()+0.0001,compactacionClass.getVariableY()+0.0001), true, 500);
                    break;
                case 4:
                    punto5.setTitle("X : " + Redondear(compactacionClass.getVariableX(), 2) + "Y" + " : " + Redondear(compactacionClass.getVariableY(), 3));
                    punto5.appendData(new DataPoint(compactacionClass.getVariableX(), compactacionClass.getVariableY()), true, 500);
                    punto5.appendData(new DataPoint(compactacionClass.getVariableX()+0.0001,compactacionClass.getVariableY()+0.0001), true, 500);
                    break;
            }
        }

        graph.addSeries(punto1);
        graph.addSeries(punto2);
        graph.addSeries(punto3);
        graph.addSeries(punto4);
        graph.addSeries(punto5);
        graph.addSeries(funcionGrafico);


        // Fixes the initial window to x 0–25 and y 0–3; setScrollable and setScalable let the user
        // pan and zoom to points or curve sections outside it.
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMinX(0);
        graph.getViewport().setMaxX(25);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(3);
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScalable(true);


        // The legend lists the series titles; only the five point series have titles set.
        graph.getLegendRenderer().setVisible(true);
        graph.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
    }


    //<editor-fold desc="Metodos PDF">

    public void generarMemoriaDeCalculo() {
        // A new TemplatePDF replaces the previous one on each press, and pdfApp opens whichever
        // was created last.
        templatePDF = new TemplatePDF(getActivity());
        templatePDF.openDocument(getActivity().getString(R.string.templeate_pdf_nombre_archivo_pdf));
        // The same date string is used in the title and in the "Fecha" line further down.
        String date = Utils.obtenerFechaActual();
        templatePDF.addTitle("ENSAYO DE COMPACTACIÓN PROCTOR", getResources().getString(R.string.TituloN), date);
        templatePDF.addParagraph("REFERENCIA");
        templatePDF.addParagraph("AASHTO T99-70 (estándar) ");
        templatePDF.addParagraph("T180-70 (modificado)");
        templatePDF.addParagraph("ASTM D698-70 Y D1557-70");
        templatePDF.addParagraph("OBJETIVO ");
        templatePDF.addParagraph("Familiarizar al estudiante con los ensayos de compactación en laboratorio y la obtención de la relación densidad-humedad para un esfuerzo de compactación dado sobre un suelo particular.");
        templatePDF.addParagraph("VARIABLES:");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("                                                    VC                        volumen del molde cm^3");
        templatePDF.addParagraph("                                                    WMS/C                peso del molde sin collarín");
        templatePDF.addParagraph("                                                    WMS/C+M          peso del molde sin collarín + muestra gr.");
        templatePDF.addParagraph("                                                    WM                      peso de la muestra");
        templatePDF.addParagraph("                                                    #T:                       número de tara");
        templatePDF.addParagraph("                                                    WT                      peso de la tara");
        templatePDF.addParagraph("                                                    WT+WM             peso de la tara  + suelo húmedo");
        templatePDF.addParagraph("                                                    WM                     peso del suelo húmedo");
        templatePDF.addParagraph("                                                    WT+WS              peso de la tara + suelo seco");
        templatePDF.addParagraph("                                                    WS                      peso del suelo seco ");
        templatePDF.addParagraph("                                                    %W#                   porcentaje de humedad ");
        templatePDF.addParagraph("                                                    Yh                       Densidad humedad");
        templatePDF.addParagraph("                                                    Yd                       Densidad seca gr/cm^3");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("Datos iniciales:");
        // The mold weight and volume are read from point 0 only and printed once as data shared by
        // all five points.
        templatePDF.addParagraph("          WMS/C= " + Redondear(MenuPrincipalActivity.compactacion.get(0).getPesoMoldeSinCollarin(),digitos));
        templatePDF.addParagraph("          VC= " + Redondear(MenuPrincipalActivity.compactacion.get(0).getVolumenMolde(),digitos));

        // Prints each point's formulas with its values; every value comes from a CompactacionClass
        // getter, so this fragment formats results and does not compute them.
        for (int i = 0; i < 5; i++) {
            compactacionClass = MenuPrincipalActivity.compactacion.get(i);
            templatePDF.addParagraph("");
            templatePDF.addParagraph("                                                                        Punto numero " + (i + 1));
            templatePDF.addParagraph("");
            templatePDF.addParagraph("          WMS/C+M= " + Redondear(compactacionClass.getPesoMoldeSinCollarinMasMuestra(),digitos)+" gr");
            // Shows the subtraction that yields the sample weight, e.g. "WM1=(3500.0)-(1800.0) "
            // for point 1 with those weights.
            templatePDF.addParagraph("          WM" + (i + 1) + "=(WMS/C+M)-(WMS/C)=("+Redondear(compactacionClass.getPesoMoldeSinCollarinMasMuestra(),digitos)+")-("+Redondear(compactacionClass.getPesoMoldeSinCollarin(),digitos)+") ");
            templatePDF.addParagraph("          WM" + (i + 1) + "=" + Redondear(compactacionClass.getPesoMuestra(),digitos)+" gr");
            templatePDF.addParagraph("          #T= " + Redondear(compactacionClass.getNumeroTara(),digitos));
            templatePDF.addParagraph("          WT= " + Redondear(compactacionClass.getPesoTara(),digitos)+" gr");
            templatePDF.addParagraph("          WT+WM= " + Redondear(compactacionClass.getPesoTaraMasHumedo(),digitos)+" gr");
            templatePDF.addParagraph("          WM= " + Redondear(compactacionClass.getPesoHumedo(),digitos) +" gr");
            templatePDF.addParagraph("          WT+WS= " + Redondear(compactacionClass.getPesoTaraMasSeco(),digitos)+" gr");
            templatePDF.addParagraph("          WS= " + Redondear(compactacionClass.getPesoSeco(),digitos)+" gr");

            templatePDF.addParagraph("Calculo de contenido de humedad: ");

            templatePDF.addParagraph("          %w" + (i + 1) + "=((WM-WS))/WS*100=((" + Redondear(compactacionClass.getPesoHumedo(),digitos) + "-" + Redondear(compactacionClass.getPesoSeco(),digitos) + "))" + "/" + Redondear(compactacionClass.getPesoSeco(),digitos) + "*100");
            templatePDF.addParagraph("          %w" + (i + 1) + "=" + Redondear(compactacionClass.getPorcentajeHumedad(),digitos)+"%");

            templatePDF.addParagraph("Calculo de densidad húmeda:");
            templatePDF.addParagraph("          Ym=Wm"+(i+1)+"/VC="+Redondear(compactacionClass.getPesoMuestra(),digitos)+"/"+Redondear(compactacionClass.getVolumenMolde(),digitos));
            templatePDF.addParagraph("          Ym= " + Redondear(compactacionClass.getDensidadHumedad(),digitos)+" gr/cm3");
            templatePDF.addParagraph("Calculo de densidad seca:");
            // Dry density formula Yd = Ym / (1 + %w/100), printed with the point's wet density and
            // moisture substituted.
            templatePDF.addParagraph("          Yd" + (i + 1) + "=Ym/((1+%(%w" + (i + 1) + ")/100))=" + Redondear(compactacionClass.getDensidadHumedad(),digitos) + "/((1+%(" + Redondear(compactacionClass.getPorcentajeHumedad(),digitos) + ")/100))");
            templatePDF.addParagraph("          Yd" + (i + 1) + "= " + Redondear(compactacionClass.getDensidadSeca(),digitos)+" gr/cm3");

            templatePDF.addParagraph("");

        }
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("");
        templatePDF.addParagraph("                                                Ensayo de compactación de suelos AASHTO T-180");
        templatePDF.addParagraph("Proyecto   ");
        templatePDF.addParagraph("Muestra:                                                       Material:                                  ");
        templatePDF.addParagraph("Procedencia                                                Departamento");
        templatePDF.addParagraph("Laboratorista   ");
        templatePDF.addParagraph("Fecha   "+date);
        templatePDF.addParagraph("Peso del molde= " + Redondear(MenuPrincipalActivity.compactacion.get(0).getPesoMoldeSinCollarin(), digitos));
        templatePDF.addParagraph("volumen del molde= " + Redondear(MenuPrincipalActivity.compactacion.get(0).getVolumenMolde(), digitos));
        // Each row from getFilas must line up with the seven header columns.
        templatePDF.createTable(header, getFilas());
        // These come from the fields set by ecuacionCramer, so the report's optimum reflects the
        // fit through points 0, 1 and 2.
        templatePDF.addParagraph("DENSIDAD SECA MAXIMA= "+Redondear(densidadOptima,digitos)+"gr/cm^3");
        templatePDF.addParagraph("Contenido de humedad optimo= "+Redondear(humedadOptima,digitos)+"%");

        // The document is closed here, after the last paragraph, and only then can pdfApp display
        // it.
        templatePDF.closeDocument();
    }

    /**
     * Requires templatePDF to have been set by generarMemoriaDeCalculo; before that first call the
     * field is null.
     */
    public void pdfApp() {
        templatePDF.appViewPdf(getActivity());
    }

    /**
     * Builds ten rows, one per measured quantity, each with a label, a unit and one value per
     * point for indices 0 to 4, rounded to digitos places. Tara numbers also pass through
     * Redondear, so they print as doubles, e.g. "7.0".
     */
    private ArrayList<String[]> getFilas() {
        ArrayList<String[]> listaPuntos = new ArrayList<>();
        listaPuntos.add(new String[]{"Peso muestra húmeda +  molde ", "gr",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getPesoMoldeSinCollarinMasMuestra(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getPesoMoldeSinCollarinMasMuestra(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getPesoMoldeSinCollarinMasMuestra(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getPesoMoldeSinCollarinMasMuestra(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getPesoMoldeSinCollarinMasMuestra(), digitos)});
        listaPuntos.add(new String[]{"Tara ", "N°",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getNumeroTara(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getNumeroTara(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getNumeroTara(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getNumeroTara(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getNumeroTara(), digitos)});
        listaPuntos.add(new String[]{"Peso de tara ", "gr.",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getPesoTara(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getPesoTara(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getPesoTara(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getPesoTara(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getPesoTara(), digitos)});
        listaPuntos.add(new String[]{"Peso de la muestra húmeda + tara ", "gr.",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getPesoTaraMasHumedo(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getPesoTaraMasHumedo(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getPesoTaraMasHumedo(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getPesoTaraMasHumedo(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getPesoTaraMasHumedo(), digitos)});
        listaPuntos.add(new String[]{"Peso de la muestra seca + tara ", "gr.",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getPesoTaraMasSeco(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getPesoTaraMasSeco(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getPesoTaraMasSeco(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getPesoTaraMasSeco(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getPesoTaraMasSeco(), digitos)});
        listaPuntos.add(new String[]{"Peso de la muestra seca  ", "gr.",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getPesoSeco(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getPesoSeco(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getPesoSeco(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getPesoSeco(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getPesoSeco(), digitos)});
        listaPuntos.add(new String[]{"Peso de la muestra húmeda ", "gr.",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getPesoHumedo(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getPesoHumedo(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getPesoHumedo(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getPesoHumedo(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getPesoHumedo(), digitos)});
        listaPuntos.add(new String[]{"HUMEDAD DEL PROCTOR ", "% ",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getPorcentajeHumedad(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getPorcentajeHumedad(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getPorcentajeHumedad(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getPorcentajeHumedad(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getPorcentajeHumedad(), digitos)});
        listaPuntos.add(new String[]{"DENSIDAD SECA DE COMPACTACION ", "gr/cm3",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getDensidadSeca(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getDensidadSeca(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getDensidadSeca(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getDensidadSeca(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getDensidadSeca(), digitos)});
        listaPuntos.add(new String[]{"Desidad húmeda ", "gr/cm3",
                "" + Redondear(MenuPrincipalActivity.compactacion.get(0).getDensidadHumedad(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(1).getDensidadHumedad(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(2).getDensidadHumedad(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(3).getDensidadHumedad(), digitos),
                "" + Redondear(MenuPrincipalActivity.compactacion.get(4).getDensidadHumedad(), digitos)});

        return listaPuntos;
    }

    private void checkForPermission() {
        // The request is made only when the permission is not already granted, and its request
        // code is PERMISSION_WRITE_EXTERNAL_MEMORY.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_MEMORY);
        }
    }

    private boolean hasPermission(String s) {
        // True only when the given permission is currently granted to this fragment's context.
        return ContextCompat.checkSelfPermission(getContext(), s) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_MEMORY:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                }
                return;
        }
    }

//</editor-fold>
}
