/*
 * Holds the raw readings and results of one compaction test row as plain values, with one getter
 * and one setter per field and no logic between them. Setters store exactly what they receive:
 * nothing is validated, converted or derived, so computed values such as PesoHumedo or
 * DensidadSeca must be worked out by callers and set explicitly. Fields are package-private, so
 * other classes in this package can also read and write them directly, bypassing the accessors.
 */
package com.galvarix.abel.proyectocivil.clases;

public class CompactacionClass {

    /**
     * ID is the only int field; every numeric field defaults to zero until set, so an unset
     * reading cannot be told apart from a measured zero.
     */
    int ID;
    double VariableX;
    double VariableY;
    double Contenido_Humedad_Muestra_Representativa;
    double Peso_Muestra_Proctor;
    double ContenidoHumedadDeseado;
    double CantidadAguaProbeta;
    double PesoMoldeSinCollarin;
    double PesoMoldeSinCollarinMasMuestra;
    /**
     * PesoMuestra is stored separately from the two mold weights; setting PesoMoldeSinCollarin or
     * PesoMoldeSinCollarinMasMuestra never updates it.
     */
    double PesoMuestra;
    double VolumenMolde;
    double PesoTara;
    double PesoTaraMasHumedo;
    double PesoHumedo;
    double PesoTaraMasSeco;
    double PesoSeco;
    /**
     * PorcentajeHumedad is not recomputed when PesoHumedo or PesoSeco change; it keeps whatever
     * value was last set.
     */
    double PorcentajeHumedad;
    double DensidadHumedad;
    double DensidadSeca;
    /**
     * Kept as a double, so String.valueOf renders a number of 3 as 3.0 if it is printed.
     */
    double NumeroTara;

    public double getVariableX() {
        return VariableX;
    }

    /**
     * VariableX and VariableY are only stored and returned here; no other member reads them.
     */
    public void setVariableX(double x) {
        VariableX = x;
    }

    public double getVariableY() {
        return VariableY;
    }

    public void setVariableY(double y) {
        VariableY = y;
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public double getContenido_Humedad_Muestra_Representativa() {
        return Contenido_Humedad_Muestra_Representativa;
    }

    public void setContenido_Humedad_Muestra_Representativa(double contenido_Humedad_Muestra_Representativa) {
        Contenido_Humedad_Muestra_Representativa = contenido_Humedad_Muestra_Representativa;
    }

    public double getPeso_Muestra_Proctor() {
        return Peso_Muestra_Proctor;
    }

    public void setPeso_Muestra_Proctor(double peso_Muestra_Proctor) {
        Peso_Muestra_Proctor = peso_Muestra_Proctor;
    }

    public double getContenidoHumedadDeseado() {
        return ContenidoHumedadDeseado;
    }

    public void setContenidoHumedadDeseado(double contenidoHumedadDeseado) {
        ContenidoHumedadDeseado = contenidoHumedadDeseado;
    }

    public double getCantidadAguaProbeta() {
        return CantidadAguaProbeta;
    }

    public void setCantidadAguaProbeta(double cantidadAguaProbeta) {
        CantidadAguaProbeta = cantidadAguaProbeta;
    }

    public double getPesoMoldeSinCollarin() {
        return PesoMoldeSinCollarin;
    }

    public void setPesoMoldeSinCollarin(double pesoMoldeSinCollarin) {
        PesoMoldeSinCollarin = pesoMoldeSinCollarin;
    }

    public double getPesoMoldeSinCollarinMasMuestra() {
        return PesoMoldeSinCollarinMasMuestra;
    }

    public void setPesoMoldeSinCollarinMasMuestra(double pesoMoldeSinCollarinMasMuestra) {
        PesoMoldeSinCollarinMasMuestra = pesoMoldeSinCollarinMasMuestra;
    }

    public double getPesoMuestra() {
        return PesoMuestra;
    }

    public void setPesoMuestra(double pesoMuestra) {
        PesoMuestra = pesoMuestra;
    }

    public double getVolumenMolde() {
        return VolumenMolde;
    }

    public void setVolumenMolde(double volumenMolde) {
        VolumenMolde = volumenMolde;
    }

    public double getPesoTara() {
        return PesoTara;
    }

    public void setPesoTara(double pesoTara) {
        PesoTara = pesoTara;
    }

    public double getPesoTaraMasHumedo() {
        return PesoTaraMasHumedo;
    }

    public void setPesoTaraMasHumedo(double pesoTaraMasHumedo) {
        PesoTaraMasHumedo = pesoTaraMasHumedo;
    }

    public double getPesoHumedo() {
        return PesoHumedo;
    }

    public void setPesoHumedo(double pesoHumedo) {
        PesoHumedo = pesoHumedo;
    }

    public double getPesoTaraMasSeco() {
        return PesoTaraMasSeco;
    }

    public void setPesoTaraMasSeco(double pesoTaraMasSeco) {
        PesoTaraMasSeco = pesoTaraMasSeco;
    }

    public double getPesoSeco() {
        return PesoSeco;
    }

    public void setPesoSeco(double pesoSeco) {
        PesoSeco = pesoSeco;
    }

    public double getPorcentajeHumedad() {
        return PorcentajeHumedad;
    }

    public void setPorcentajeHumedad(double porcentajeHumedad) {
        PorcentajeHumedad = porcentajeHumedad;
    }

    public double getDensidadHumedad() {
        return DensidadHumedad;
    }

    public void setDensidadHumedad(double densidadHumedad) {
        DensidadHumedad = densidadHumedad;
    }

    public double getDensidadSeca() {
        return DensidadSeca;
    }

    public void setDensidadSeca(double densidadSeca) {
        DensidadSeca = densidadSeca;
    }

    public double getNumeroTara() {
        return NumeroTara;
    }

    public void setNumeroTara(double numeroTara) {
        NumeroTara = numeroTara;
    }
}
