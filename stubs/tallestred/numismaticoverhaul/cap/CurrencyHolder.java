// Stand-in for Numismatic Overhaul's CurrencyHolder.
package tallestred.numismaticoverhaul.cap;
import java.util.*;import net.minecraft.world.entity.player.*;
public class CurrencyHolder{static Map<UUID,Long> V=new HashMap<>();public static long getValue(Player p){return V.getOrDefault(p.getUUID(),0L);}public static void setValue(Player p,long v){V.put(p.getUUID(),v);}}
