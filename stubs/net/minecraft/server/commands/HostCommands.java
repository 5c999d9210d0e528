// Stand-in for Minecraft's server commands.
package net.minecraft.server.commands;
import com.mojang.brigadier.arguments.*;import java.util.*;import net.minecraft.commands.*;import net.minecraft.core.*;import net.minecraft.core.registries.*;
import net.minecraft.resources.*;import net.minecraft.server.level.*;import net.minecraft.world.entity.*;import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;import net.minecraft.world.phys.*;
public class HostCommands{
public static void register(com.mojang.brigadier.CommandDispatcher<CommandSourceStack> d){for(String n:"setblock summon kill damage give clear gamerule time weather ride use particle tp spawnpoint advancement block entities player modconfig tick stop".split(" "))
d.register(Commands.literal(n).executes(x->run(n,x.getSource(),"")).then(Commands.argument("a",StringArgumentType.greedyString()).executes(x->run(n,x.getSource(),StringArgumentType.getString(x,"a")))));}
static int run(String n,CommandSourceStack s,String a){Object m;try{m=run(n,s,a.isBlank()?new String[0]:a.trim().split(" +"));}catch(Exception e){m="Failed: "+e;}s.sendFailure(net.minecraft.network.chat.Component.literal(""+m));return 1;}
static Vec3 v(ServerPlayer p,String[] a,int i){return a.length<i+3?p.position():new Vec3(Double.parseDouble(a[i]),Double.parseDouble(a[i+1]),Double.parseDouble(a[i+2]));}
static BlockPos b(ServerPlayer p,String[] a,int i){var o=v(p,a,i);return BlockPos.containing(o.x,o.y,o.z);}static ResourceLocation r(String s){return ResourceLocation.parse(s);}
static Entity t(ServerPlayer p,String[] a,int i){if(a.length<=i)return p;Entity e=p.server.getPlayerList().getPlayerByName(a[i]);
for(var l:p.server.getAllLevels())if(e==null)e=l.getEntity(UUID.fromString(a[i]));return Objects.requireNonNull(e,"No entity was found");}
static String n(Entity e){return e instanceof Player p?p.getGameProfile().getName():EntityType.getKey(e.getType())+" "+e.getUUID();}
static String f(Entity e){return n(e)+" "+e.position()+" in "+e.level().dimension().location()+(e instanceof LivingEntity l?" health "+l.getHealth():"")+(e.isPassenger()?" riding "+e.getVehicle().getUUID():"");}
static Object run(String n,CommandSourceStack s,String[] a)throws Exception{var p=s.getPlayerOrException();var l=p.serverLevel();var v=p.server;Entity e;Vec3 o;BlockPos b;switch(n){
case "setblock":String[] q=a[3].split("[\\[\\],=]");var st=BuiltInRegistries.BLOCK.get(r(q[0])).defaultBlockState();
for(int i=1;i+1<q.length;i+=2){var y=(net.minecraft.world.level.block.state.properties.Property)st.getBlock().getStateDefinition().getProperty(q[i]);st=st.setValue(y,(Comparable)y.getValue(q[i+1]).get());}return l.setBlock(b(p,a,0),st,3);
case "summon":e=EntityType.byString(a[0]).get().create(l);o=v(p,a,1);e.setPos(o.x,o.y,o.z);l.addFreshEntity(e);return "Summoned new "+n(e);
case "kill":e=t(p,a,0);e.kill();return "Killed "+n(e);
case "damage":e=t(p,a,0);var x=e.damageSources();return e.hurt(a.length<3?x.generic():a[2].endsWith("fall")?x.fall():x.fellOutOfWorld(),Float.parseFloat(a[1]));
case "give":return ((Player)t(p,a,0)).getInventory().add(new net.minecraft.world.item.ItemStack(BuiltInRegistries.ITEM.get(r(a[1])),a.length>2?Integer.parseInt(a[2]):1));
case "clear":((Player)t(p,a,0)).getInventory().clearContent();break;
case "gamerule":l.getGameRules().getRule(new GameRules.Key<GameRules.BooleanValue>(a[0])).set(Boolean.parseBoolean(a[1]),v);break;
case "time":l.setDayTime(Long.parseLong(a[1]));break;
case "weather":boolean c=a[0].equals("clear");l.setWeatherParameters(c?6000:0,c?0:6000,!c,false);break;
case "ride":return t(p,a,0).startRiding(t(p,a,2),true);
case "use":b=b(p,a,0);net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock(p,b));return l.getBlockState(b).useWithoutItem(l,p,new BlockHitResult(Vec3.atCenterOf(b),Direction.UP,b,false));
case "particle":o=v(p,a,1);return l.sendParticles((net.minecraft.core.particles.ParticleOptions)BuiltInRegistries.PARTICLE_TYPE.get(r(a[0])),o.x,o.y,o.z,1,0,0,0,0);
case "tp":e=t(p,a,0);o=v(p,a,1);l=a.length>4?v.getLevel(ResourceKey.create(Registries.DIMENSION,r(a[4]))):(ServerLevel)e.level();
if(e instanceof ServerPlayer sp)sp.teleportTo(l,o.x,o.y,o.z,e.getYRot(),e.getXRot());else e.teleportTo(o.x,o.y,o.z);break;
case "spawnpoint":b=b(p,a,0);p.setRespawnPosition(l.dimension(),b,0,true,false);break;
case "advancement":var h=v.getAdvancements().get(r(a[2]));var pa=((ServerPlayer)t(p,a,1)).getAdvancements();for(var cr:h.criteria())if(a[0].equals("grant"))pa.award(h,cr);else pa.revoke(h,cr);break;
case "block":b=b(p,a,0);var be=l.getBlockEntity(b);return l.getBlockState(b)+(be==null?"":" "+be.saveWithFullMetadata(l.registryAccess()));
case "entities":var out="Entities:";for(var w:v.getAllLevels())for(var y:w.getAllEntities())out+="\n "+f(y);return out;
case "player":out=f(p)+" spawn "+p.getRespawnPosition()+" "+p.getRespawnDimension().location();for(var i:p.getInventory().items)if(!i.isEmpty())out+="\n "+i.getCount()+" "+BuiltInRegistries.ITEM.getKey(i.getItem());return out;
case "modconfig":var mc=net.neoforged.fml.ModList.get().getModContainerById(a[0]).get();net.minecraft.client.Minecraft.getInstance().setScreen(mc.getCustomExtension(net.neoforged.neoforge.client.gui.IConfigScreenFactory.class).get().createScreen(mc,null));return a[0];
case "tick":for(int i=Integer.parseInt(a[0]);i>0;i--)net.minecraft.server.Main.tick(v);break;
default:v.halt(false);}return n+" "+String.join(" ",a);}}
