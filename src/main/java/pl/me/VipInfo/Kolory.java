/*
 * Replaces every dollar sign with the section sign that marks chat color codes.
 */
package pl.me.VipInfo;

public class Kolory {

    public static String kolory(String tekst){
       return tekst.replaceAll("\\$", "§");
    }
}
