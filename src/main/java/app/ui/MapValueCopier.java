package app.ui;

import java.util.HashMap;

import strings.StringLookup;

/**
 * Une classe utilitaire pour copier la valeur d'une clé depuis une source de la carte vers une destination de la carte.
 */
public final class MapValueCopier {

    /**
     * Copie la valeur de la clé spécifiée depuis une source de la carte vers une destination de la carte.
     *
     * @param sourceKeyHash      l'identifiant encodé de la clé source dans la source de la carte
     * @param sourceMap          la source de la carte à partir de laquelle copier
     * @param destinationMap     la destination de la carte vers laquelle copier
     * @param destinationKeyName la clé de destination dans la destination de la carte
     */
    public static void copyValue(long sourceKeyHash, HashMap sourceMap, HashMap destinationMap, String destinationKeyName) {
        // toString throws NullPointerException when the key is absent or maps to null. Otherwise
        // the destination always receives a String.
        destinationMap.put(destinationKeyName, sourceMap.get(StringLookup.decode(sourceKeyHash
        )).toString());
    }
}
