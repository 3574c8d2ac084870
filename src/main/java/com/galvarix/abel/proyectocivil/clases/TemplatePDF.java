/*
 * Writes a letter-size PDF report to a PDF folder on external storage with iText and then hands it
 * to an external viewer. A caller opens the document first, which fixes the output file and binds
 * a writer to it, then adds a title, paragraphs and tables, then closes it, and finally calls
 * appViewPdf. Every add method builds a fresh Paragraph in the shared paragraph field, places its
 * content in it and appends it to the shared document, so calls must run one at a time on one
 * instance. Most add methods catch and log any exception, so a failed step leaves that content out
 * and gives the caller no other signal.
 */
package com.galvarix.abel.proyectocivil.clases;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.Utils;
import com.galvarix.abel.proyectocivil.data.repository.Cbr.Cbr;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeo;
import com.galvarix.abel.proyectocivil.model.cono_arena.ConoArena;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TemplatePDF {

    /**
     * Stays null until openDocument succeeds; every add and closeDocument dereferences it.
     */
    private Document document;
    private PdfWriter pdfWriter;
    /**
     * Scratch container reassigned by each add method; addChildp depends on addTitle having just
     * set it.
     */
    private Paragraph paragraph;
    private Font fTitle = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.BOLD);
    private Font fSubTitle = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    private Font fText = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    private Font fHighText = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.RED);
    private File pdfFile;
    private Context context;

    public TemplatePDF(Context context) {
        this.context = context;
    }

    /**
     * Must run before any add method. Any exception is only logged, so the caller cannot tell
     * whether the document is open.
     */
    public void openDocument(String nameFile) {
        createFile(nameFile);

        try {
            document = new Document(PageSize.LETTER);
            // getInstance links the writer to the document and creates the file at once, so
            // pdfFile exists from here on even if the document is never closed.
            pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            // iText accepts content only after open, so this has to follow the writer setup.
            document.open();
        } catch (Exception e) {
            Log.e("openDocument", e.toString());
        }
    }

    /**
     * Sets pdfFile but writes nothing; openDocument creates the actual file.
     */
    public void createFile(String namefile) {
        File folder = new File(Environment.getExternalStorageDirectory().toString(), "PDF");

        if (!folder.exists()) {
            // mkdir creates only this last folder level, and its result is ignored, so a failure
            // shows up later as an exception opening the output stream.
            folder.mkdir();
        }

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.date_format));
        String nowDate = format.format(calendar.getTime());

        // The name is the given prefix, then the current time formatted with the pattern from the
        // date_format resource, then .pdf; a prefix of Cbr and a formatted time T give CbrT.pdf.
        pdfFile = new File(folder, namefile + nowDate + ".pdf");
    }

    /**
     * Finishes the PDF and flushes it to the file; content added after this call is not written.
     */
    public void closeDocument() {
        document.close();
    }


    public void addMetaData(String namefile, String subject, String author) {
        document.addTitle(namefile);
        document.addSubject(subject);
        document.addAuthor(author);
    }

    /**
     * Stacks three centered lines in one paragraph: the title, the subtitle, and the resource text
     * followed directly by date in red. The 30-point spacing after it sets the title block apart
     * from what follows.
     */
    public void addTitle(String title, String subtitle, String date) {
        try {
            paragraph = new Paragraph();
            addChildp(new Paragraph(title, fTitle));
            addChildp(new Paragraph(subtitle, fSubTitle));
            addChildp(new Paragraph(context.getString(R.string.templeate_pdf_generado) + date, fHighText));
            paragraph.setSpacingAfter(30);

            document.add(paragraph);
        } catch (Exception e) {
            Log.e("addTitles", e.toString());
        }
    }

    private void addChildp(Paragraph childParagraph) {
        childParagraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.add(childParagraph);
    }

    public void addParagraph(String text) {
        try {
            paragraph = new Paragraph(text, fText);
            paragraph.setSpacingAfter(5);
            paragraph.setSpacingBefore(5);
            document.add(paragraph);
        } catch (Exception e) {
            Log.e("addParagraph", e.toString());
        }
    }

    /**
     * Unlike the other add methods this one lets DocumentException propagate to the caller. A
     * number of zero or less adds an empty paragraph.
     */
    public void addEmptyLine(int number) throws DocumentException {
        paragraph = new Paragraph();
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
        document.add(paragraph);
    }

    /**
     * The column count comes from header.length, so every row must have at least that many
     * entries: a shorter row throws inside the loop, the exception is logged and the whole table
     * is dropped, while extra entries are ignored. An empty rows list yields a table holding only
     * the header.
     */
    public void createTable(String[] header, ArrayList<String[]> rows) {
        try {
            paragraph = new Paragraph();
            paragraph.setFont(fText);
            PdfPTable pdfPTable = new PdfPTable(header.length);
            pdfPTable.setWidthPercentage(100); //ancho de la tabla
            pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER); //alineando la tabla al centro
            pdfPTable.setSpacingBefore(20f); //espacio antes de la tabla
            PdfPCell pdfPCell;
            int indexC = 0;

            while (indexC < header.length){
                // The post-increment both reads the current header and moves to the next column.
                pdfPCell = new PdfPCell(new Phrase(header[indexC++], fSubTitle));
                pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfPCell.setBackgroundColor(BaseColor.GREEN);
                pdfPTable.addCell(pdfPCell);
            }

            int indexR = 0;
            while (indexR < rows.size()){
                String[] row = rows.get(indexR);
                for (indexC = 0; indexC < header.length; indexC++) {
                    pdfPCell = new PdfPCell(new Phrase(row[indexC]));
                    pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    // Every data cell is fixed at 40 points high, so long text is clipped rather
                    // than growing the row.
                    pdfPCell.setFixedHeight(40);
                    pdfPTable.addCell(pdfPCell);
                }
                indexR++;
            }

            paragraph.add(pdfPTable);
            document.add(paragraph);
        } catch (Exception e) {
            Log.e("createTable", e.toString());
        }
    }

    /**
     * Six columns: four single header cells plus a description cell spanning two fill the first
     * row, and each sounding adds four numbers and a two-column description, so every row comes
     * out complete.
     */
    public void createTableSptPrimero(ArrayList<SptSondeo> sptSondeos) { //TABLA SPT cabecera primera parte
        try {
            paragraph = new Paragraph();
            paragraph.setFont(fText);
            PdfPTable pdfPTable = new PdfPTable(6);

            pdfPTable.addCell("Profundidad de sondeo (mt)");
            pdfPTable.addCell("Número de Golpes 15cm.");
            pdfPTable.addCell("Número de Golpes 30cm.");
            pdfPTable.addCell("Número de Golpes 45cm.");

            PdfPCell pdfPCell1 = new PdfPCell(new Paragraph("Descripción visual"));
            pdfPCell1.setColspan(2);
            pdfPTable.addCell(pdfPCell1);

            PdfPCell pdfCell;
            for (SptSondeo sptSondeo : sptSondeos) {
                pdfPTable.addCell(String.valueOf(sptSondeo.getNrSondeo()));
                pdfPTable.addCell(String.valueOf(sptSondeo.getNumeroGolpes15()));
                pdfPTable.addCell(String.valueOf(sptSondeo.getNumeroGolpes30()));
                pdfPTable.addCell(String.valueOf(sptSondeo.getNumeroGolpes45()));
                pdfCell = new PdfPCell(new Paragraph(sptSondeo.getDescripcionVisual()));
                pdfCell.setColspan(2);
                pdfPTable.addCell(pdfCell);
            }

            paragraph.add(pdfPTable);
            document.add(paragraph);
        } catch (Exception e) {
            Log.e("create spt primero", e.toString());
        }
    }

    public void createTableSptSegundo(ArrayList<SptSondeo> sptSondeos) { //TABLA SPT segunda parte de la primera
        try {
            paragraph = new Paragraph();
            paragraph.setFont(fText);

            // Nine columns: a first cell spanning five rows takes column one, and each of the five
            // profile values spans the other eight, so each sounding fills exactly five rows.
            PdfPTable pdfPTable = new PdfPTable(9);
            PdfPCell pdfPCell;
            for (SptSondeo sptSondeo : sptSondeos) {
                // The subtraction runs before string concatenation, so a sounding number of 3
                // gives the label 2 - 3, with decimals if the getter returns a floating type.
                pdfPCell = new PdfPCell(new Paragraph(sptSondeo.getNrSondeo()-1 + " - " + sptSondeo.getNrSondeo()));
                pdfPCell.setRowspan(5);
                pdfPTable.addCell(pdfPCell);

                pdfPTable.addCell(combinarFila(String.valueOf(sptSondeo.getPerfil20()), 8));
                pdfPTable.addCell(combinarFila(String.valueOf(sptSondeo.getPerfil40()), 8));
                pdfPTable.addCell(combinarFila(String.valueOf(sptSondeo.getPerfil60()), 8));
                pdfPTable.addCell(combinarFila(String.valueOf(sptSondeo.getPerfil80()), 8));
                pdfPTable.addCell(combinarFila(String.valueOf(sptSondeo.getPerfil100()), 8));
            }

            paragraph.add(pdfPTable);
            document.add(paragraph);
        } catch (Exception e) {
            Log.e("create spt segundo", e.toString());
        }
    }

    /**
     * Four columns, one row per reading. Delta height and expansion pass through Utils.Redondear
     * with 3, and expansion gets a percent sign appended, while hour and reading are printed as
     * they come.
     */
    public void createTableCbr(ArrayList<Cbr> cbrClasses) {
        try {
            paragraph = new Paragraph();
            paragraph.setFont(fText);

            PdfPTable pdfPTable = new PdfPTable(4);
            pdfPTable.addCell("Tiempo Horas");
            pdfPTable.addCell("Lectura");
            pdfPTable.addCell("Delta Altura (mm)");
            pdfPTable.addCell("Expansión");

            for (Cbr cbrClass : cbrClasses) {
                pdfPTable.addCell(String.valueOf(cbrClass.getHora()));
                pdfPTable.addCell(String.valueOf(cbrClass.getLectura()));
                pdfPTable.addCell(String.valueOf(Utils.Redondear(cbrClass.getDeltaAltura(), 3)));
                pdfPTable.addCell(String.valueOf(Utils.Redondear(cbrClass.getExpansion(), 3) + " %"));
            }

            paragraph.add(pdfPTable);
            document.add(paragraph);
        } catch (Exception e) {
            Log.e("create spt segundo", e.toString());
        }
    }

    /**
     * Five columns throughout: the header is a title spanning three plus unit plus a blank cell,
     * each field row is a description spanning three plus unit plus value, and the yellow
     * separator spans all five.
     */
    public void createTableConoArena(ConoArena conoArenaClass) {
        try {
            paragraph = new Paragraph();
            paragraph.setFont(fText);

            PdfPTable pdfPTable = new PdfPTable(5);
            PdfPCell pdfPCell = new PdfPCell(new Phrase("Ensayo de Control de Compactación", fSubTitle));
            pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfPCell.setColspan(3);
            pdfPCell.setBackgroundColor(new BaseColor(255, 229, 153)); //COLOR YELLOW LIGHT
            pdfPTable.addCell(pdfPCell);

            pdfPCell = new PdfPCell(new Phrase("Unidad", fSubTitle));
            pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfPCell.setBackgroundColor(new BaseColor(255, 229, 153)); //COLOR YELLOW LIGHT
            pdfPTable.addCell(pdfPCell);

            pdfPCell = new PdfPCell(new Phrase(" ", fSubTitle));
            pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfPCell.setBackgroundColor(new BaseColor(255, 229, 153)); //COLOR YELLOW LIGHT
            pdfPTable.addCell(pdfPCell);

            //TODOS LOS CAMPOS DE LA TABLA DE CONO DE ARENA
            crearFilasConoArena(pdfPTable, "Densidad seca de laboratorio", "gr/cm³", conoArenaClass.getDensidadSeca());
            crearFilasConoArena(pdfPTable, "Peso de arena inicial en el tanque ", "gr", conoArenaClass.getPesoArenaInicialTanque());
            crearFilasConoArena(pdfPTable, "Peso de arena remanente", "gr", conoArenaClass.getPesoArenaRemanente());
            crearFilasConoArena(pdfPTable, "Peso de la arena del cono basal", "gr", conoArenaClass.getPesoArenaConoBasal());
            crearFilasConoArena(pdfPTable, "Densidad de la arena graduada", "gr/cm³", conoArenaClass.getDensidadArenaGraduada());
            crearFilasConoArena(pdfPTable, "Peso muestra total extraída de la excavación", "gr", conoArenaClass.getPesoMuestraTotalExtraida());
            crearFilasConoArena(pdfPTable, "Peso de la tara", "gr", conoArenaClass.getPesoTara());
            crearFilasConoArena(pdfPTable, "Peso de la tara + suelo húmedo", "gr", conoArenaClass.getPesoTaraSueloHumedo());
            crearFilasConoArena(pdfPTable, "Peso de la tara + suelo seco", "gr", conoArenaClass.getPesoTaraSueloSeco());

            // Splits the table between the entered measurements above and the computed results
            // below.
            pdfPCell = new PdfPCell(new Phrase(" ", fSubTitle));
            pdfPCell.setColspan(5);
            pdfPCell.setBackgroundColor(new BaseColor(255, 229, 153)); //COLOR YELLOW LIGHT
            pdfPTable.addCell(pdfPCell);

            crearFilasConoArena(pdfPTable, "Peso suelo húmedo", "gr", conoArenaClass.getPesoSueloHumedo());
            crearFilasConoArena(pdfPTable, "Peso suelo seco", "gr", conoArenaClass.getPesoSueloSeco());
            crearFilasConoArena(pdfPTable, "Porcentaje de humedad", "%", conoArenaClass.getPorcentajeHumedad());
            crearFilasConoArena(pdfPTable, "Peso de arena dentro de la perforación", "gr", conoArenaClass.getPesoArenaDentroPerforacion());
            crearFilasConoArena(pdfPTable, "Volumen perforado ", "cm³", conoArenaClass.getVolumenPerforacion());
            crearFilasConoArena(pdfPTable, "Densidad seca de campo", "gr/cm³", conoArenaClass.getDensidadSecaCampo());
            crearFilasConoArena(pdfPTable, "Grado de compactación", "%", conoArenaClass.getGradoCompactacion());

            paragraph.add(pdfPTable);
            document.add(paragraph);
        } catch (Exception e) {
            Log.e("create spt primero", e.toString());
        }
    }

    /**
     * Adds one five-cell row; the value is printed with String.valueOf and no rounding, so 1.8
     * shows as 1.8 and 2 as 2.0.
     */
    private void crearFilasConoArena(PdfPTable pdfPTable, String descripcion, String unidad, double valor) {
        pdfPTable.addCell(combinarFila(descripcion, 3));
        pdfPTable.addCell(unidad);
        pdfPTable.addCell(String.valueOf(valor));
    }

    /**
     * Package-private helper returning a cell that spans cantidad columns; the caller must keep
     * each row's spans adding up to the table width.
     */
    PdfPCell combinarFila(String value, int cantidad) {
        PdfPCell pdfPCell = new PdfPCell(new Paragraph(value));
        pdfPCell.setColspan(cantidad);
        return pdfPCell;
    }

    /**
     * Call after closeDocument so the viewer gets a complete file; the exists check only proves
     * the file was created.
     */
    public void appViewPdf(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        if (pdfFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            // The authority is the package name plus .provider, which must match a FileProvider
            // declared by the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(applicationContext, applicationContext.getPackageName() + ".provider", pdfFile);
            intent.setDataAndType(uri, "application/pdf");
            // Lets the receiving viewer read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                // Replaces the process-wide VM policy with one built with no checks enabled, which
                // lasts beyond this call.
                StrictMode.setVmPolicy(builder.build());
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Thrown when no installed app handles PDFs; the user gets a short toast instead
                // of a crash.
                Toast.makeText(activity.getApplicationContext(), R.string.templeate_pdf_no_cuenta_con_app, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.templeate_pdf_archivo_no_encontrado, Toast.LENGTH_SHORT).show();
        }
    }
}
