/*
 * Models one compaction test record: callers set raw weights and densities, and the getters for
 * soil weights, humidity, hole weight, hole volume, field dry density and compaction degree
 * compute their value on each call. Each of those getters recomputes its value, stores the
 * unrounded result in its field, and returns it through Utils.Redondear with 2. Derived getters
 * chain through one another, except that getDensidadSecaCampo reads the VolumenPerforacion field
 * directly. That field therefore must be filled by calling getVolumenPerforacion first.
 */
package com.galvarix.abel.proyectocivil.model.cono_arena;

import com.galvarix.abel.proyectocivil.Utils;

public class ConoArena {
    /**
     * The last six fields have no setters; only their getters assign them, so each one holds 0.0
     * until its getter has run.
     */
    double DensidadSeca, PesoArenaInicialTanque, PesoArenaRemanente, PesoArenaConoBasal, DensidadArenaGraduada,
            PesoMuestraTotalExtraida, PesoTara, PesoTaraSueloHumedo, PesoTaraSueloSeco, PesoSueloHumedo,
            PesoSueloSeco, PorcentajeHumedad, PesoArenaDentroPerforacion, VolumenPerforacion, DensidadSecaCampo,
            GradoCompactacion;

    public double getDensidadSeca() {
        return DensidadSeca;
    }

    public void setDensidadSeca(double DensidadSeca) {
        this.DensidadSeca = DensidadSeca;
    }

    public double getPesoArenaInicialTanque() {
        return PesoArenaInicialTanque;
    }

    public void setPesoArenaInicialTanque(double PesoArenaInicialTanque) {
        this.PesoArenaInicialTanque = PesoArenaInicialTanque;
    }

    public double getPesoArenaRemanente() {
        return PesoArenaRemanente;
    }

    public void setPesoArenaRemanente(double PesoArenaRemanente) {
        this.PesoArenaRemanente = PesoArenaRemanente;
    }

    public double getPesoArenaConoBasal() {
        return PesoArenaConoBasal;
    }

    public void setPesoArenaConoBasal(double PesoArenaConoBasal) {
        this.PesoArenaConoBasal = PesoArenaConoBasal;
    }

    public double getDensidadArenaGraduada() {
        return DensidadArenaGraduada;
    }

    public void setDensidadArenaGraduada(double DensidadArenaGraduada) {
        this.DensidadArenaGraduada = DensidadArenaGraduada;
    }

    public double getPesoMuestraTotalExtraida() {
        return PesoMuestraTotalExtraida;
    }

    public void setPesoMuestraTotalExtraida(double PesoMuestraTotalExtraida) {
        this.PesoMuestraTotalExtraida = PesoMuestraTotalExtraida;
    }

    public double getPesoTara() {
        return PesoTara;
    }

    public void setPesoTara(double PesoTara) {
        this.PesoTara = PesoTara;
    }

    public double getPesoTaraSueloHumedo() {
        return PesoTaraSueloHumedo;
    }

    public void setPesoTaraSueloHumedo(double PesoTaraSueloHumedo) {
        this.PesoTaraSueloHumedo = PesoTaraSueloHumedo;
    }

    public double getPesoTaraSueloSeco() {
        return PesoTaraSueloSeco;
    }

    public void setPesoTaraSueloSeco(double PesoTaraSueloSeco) {
        this.PesoTaraSueloSeco = PesoTaraSueloSeco;
    }

    /**
     * Example: PesoTaraSueloHumedo 250 minus PesoTara 50 gives 200.
     */
    public double getPesoSueloHumedo() {
        PesoSueloHumedo = PesoTaraSueloHumedo - PesoTara;
        return Utils.Redondear(PesoSueloHumedo, 2);
    }

    public double getPesoSueloSeco() {
        PesoSueloSeco = PesoTaraSueloSeco - PesoTara;
        return Utils.Redondear(PesoSueloSeco, 2);
    }

    /**
     * Uses the returned values of the two weight getters, so these refresh before dividing.
     * Example: (200 - 180) / 180 * 100 gives 11.11. A dry weight of zero makes the double division
     * yield Infinity or NaN instead of throwing.
     */
    public double getPorcentajeHumedad() {
        PorcentajeHumedad = (getPesoSueloHumedo() - getPesoSueloSeco()) / getPesoSueloSeco() * 100;
        return Utils.Redondear(PorcentajeHumedad, 2);
    }

    public double getPesoArenaDentroPerforacion() {
        // Example: tank 6000 minus remaining 2500 minus cone 1500 leaves 2000.
        PesoArenaDentroPerforacion = PesoArenaInicialTanque - PesoArenaRemanente - PesoArenaConoBasal;
        return Utils.Redondear(PesoArenaDentroPerforacion, 2);
    }

    /**
     * Example: 2000 / 1.4 stores 1428.5714 in the field and returns 1428.57.
     */
    public double getVolumenPerforacion() {
        VolumenPerforacion = getPesoArenaDentroPerforacion() / DensidadArenaGraduada;
        return Utils.Redondear(VolumenPerforacion, 2);
    }

    /**
     * Divides by volume times (1 + humidity/100). Example: 3000 / (1428.5714 * 1.1111) gives 1.89.
     * If getVolumenPerforacion has not been called, the volume is 0.0 and the result is Infinity.
     */
    public double getDensidadSecaCampo() {
        DensidadSecaCampo = PesoMuestraTotalExtraida / (VolumenPerforacion * (getPorcentajeHumedad() / 100 + 1));
        return Utils.Redondear(DensidadSecaCampo, 2);
    }

    /**
     * Example: 1.89 / 2.0 * 100 gives 94.5. A DensidadSeca of zero gives Infinity or NaN.
     */
    public double getGradoCompactacion() {
        GradoCompactacion = getDensidadSecaCampo() / DensidadSeca * 100;
        return Utils.Redondear(GradoCompactacion, 2);
    }
}
