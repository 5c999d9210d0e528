// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;
/**
 * Brigadier's reader also parses values; this one only moves a cursor.
 */
public class StringReader{private final String s;private int c;public StringReader(String s){this.s=s;}
public String getString(){return s;}public int getCursor(){return c;}public void setCursor(int c){this.c=c;}public String getRemaining(){return s.substring(c);}
public boolean canRead(int n){return c+n<=s.length();}public boolean canRead(){return canRead(1);}public void skip(){c++;}}
