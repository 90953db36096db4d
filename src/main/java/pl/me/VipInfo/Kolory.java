package pl.me.VipInfo;

public class Kolory {

    public static String kolory(String tyleWygrac){
       // Turns '$' into the section sign that Minecraft chat reads as a color code.
       String tekscik = tyleWygrac.replaceAll("\\$", "§");
       return (tekscik);
    }
}
