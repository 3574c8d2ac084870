/*
 * Holds one test point as mutable doubles plus an id, storing each value as given with no checks
 * and nothing derived from the other fields. LimiteLiquidoInteractorImpl keeps these in a shared
 * static list and reads only NumeroGolpes and PorcentajeLimiteLTeorico, as the x and y of its
 * fitted line.
 */
package com.galvarix.abel.proyectocivil.model.limite_liquido;

public class LimiteLiquido {
    /**
     * Not set by the eight-argument constructor, so it stays 0 until setId is called.
     */
    private int id;

    /**
     * Used as x through Math.log in the fit and as a plotted x, so it must be positive: 0 gives
     * negative infinity and a negative value gives NaN.
     */
    private double NumeroGolpes;
    private double PesoTaraWl;
    private double PesotaraMasSueloHumedoWl;
    /**
     * Stored as passed; the class does not compute it from the tare weights.
     */
    private double PesoSueloHumedo;
    private double PesoTaraMasSueloSecoWl;
    private double PesoSueloSeco;
    private double PorcentajeHumedadMuestra;
    /**
     * The y value of the fit and of the plotted point.
     */
    private double PorcentajeLimiteLTeorico;

    /**
     * Leaves every field at 0, so a point built this way and never filled would feed Math.log(0)
     * into the fit.
     */
    public LimiteLiquido() {
    }



    public LimiteLiquido(double numeroGolpes, double pesoTaraWl, double pesotaraMasSueloHumedoWl, double pesoSueloHumedo, double pesoTaraMasSueloSecoWl, double pesoSueloSeco, double porcentajeHumedadMuestra, double porcentajeLimiteLTeorico) {
        this.NumeroGolpes = numeroGolpes;
        this.PesoTaraWl = pesoTaraWl;
        this.PesotaraMasSueloHumedoWl = pesotaraMasSueloHumedoWl;
        this.PesoSueloHumedo = pesoSueloHumedo;
        this.PesoTaraMasSueloSecoWl = pesoTaraMasSueloSecoWl;
        this.PesoSueloSeco = pesoSueloSeco;
        this.PorcentajeHumedadMuestra = porcentajeHumedadMuestra;
        this.PorcentajeLimiteLTeorico = porcentajeLimiteLTeorico;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getNumeroGolpes() {
        return NumeroGolpes;
    }

    public void setNumeroGolpes(double numeroGolpes) {
        NumeroGolpes = numeroGolpes;
    }

    public double getPesoTaraWl() {
        return PesoTaraWl;
    }

    public void setPesoTaraWl(double pesoTaraWl) {
        PesoTaraWl = pesoTaraWl;
    }

    public double getPesotaraMasSueloHumedoWl() {
        return PesotaraMasSueloHumedoWl;
    }

    public void setPesotaraMasSueloHumedoWl(double pesotaraMasSueloHumedoWl) {
        PesotaraMasSueloHumedoWl = pesotaraMasSueloHumedoWl;
    }

    public double getPesoSueloHumedo() {
        return PesoSueloHumedo;
    }

    public void setPesoSueloHumedo(double pesoSueloHumedo) {
        PesoSueloHumedo = pesoSueloHumedo;
    }

    public double getPesoTaraMasSueloSecoWl() {
        return PesoTaraMasSueloSecoWl;
    }

    public void setPesoTaraMasSueloSecoWl(double pesoTaraMasSueloSecoWl) {
        PesoTaraMasSueloSecoWl = pesoTaraMasSueloSecoWl;
    }

    public double getPesoSueloSeco() {
        return PesoSueloSeco;
    }

    public void setPesoSueloSeco(double pesoSueloSeco) {
        PesoSueloSeco = pesoSueloSeco;
    }

    public double getPorcentajeHumedadMuestra() {
        return PorcentajeHumedadMuestra;
    }

    public void setPorcentajeHumedadMuestra(double porcentajeHumedadMuestra) {
        PorcentajeHumedadMuestra = porcentajeHumedadMuestra;
    }

    public double getPorcentajeLimiteLTeorico() {
        return PorcentajeLimiteLTeorico;
    }

    public void setPorcentajeLimiteLTeorico(double porcentajeLimiteLTeorico) {
        PorcentajeLimiteLTeorico = porcentajeLimiteLTeorico;
    }
}
