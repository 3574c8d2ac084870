package com.galvarix.abel.proyectocivil;

public class Constantes {


    /**
     * Shared key names; writers and readers must use these same strings.
     */
    public static String KEY_PESO_MUESTRA_TOTAL = "key_peso_muestra_total";
    public static String PUNTO_LIMITE_LIQUIDO = "punto_limite_liquido";


}
