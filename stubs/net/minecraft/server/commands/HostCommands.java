// Stand-in for Minecraft's server commands: the few the host offers, plus its views.
package net.minecraft.server.commands;
import com.mojang.brigadier.*;import com.mojang.brigadier.arguments.*;import java.util.*;import net.minecraft.commands.*;import net.minecraft.core.*;import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;import net.minecraft.resources.*;import net.minecraft.server.*;import net.minecraft.server.level.*;import net.minecraft.world.entity.*;import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;import net.minecraft.world.level.*;import net.minecraft.world.level.block.state.*;import net.minecraft.world.phys.*;
public class HostCommands{
public static void register(CommandDispatcher<CommandSourceStack> d){for(String n:"setblock summon kill damage give clear gamerule time weather ride use particle tp spawnpoint advancement block entities player modconfig tick stop".split(" "))
d.register(Commands.literal(n).executes(x->run(n,x.getSource(),"")).then(Commands.argument("a",StringArgumentType.greedyString()).executes(x->run(n,x.getSource(),StringArgumentType.getString(x,"a")))));}
static int run(String n,CommandSourceStack s,String a){Object m;try{m=run(n,s,a.isBlank()?new String[0]:a.trim().split(" +"));}catch(Exception e){m="Failed: "+e;}s.sendFailure(Component.literal(""+m));return 1;}
static Vec3 v(CommandSourceStack s,String[] a,int i)throws Exception{return a.length<i+3?s.getPlayerOrException().position():new Vec3(Double.parseDouble(a[i]),Double.parseDouble(a[i+1]),Double.parseDouble(a[i+2]));}
static BlockPos b(CommandSourceStack s,String[] a,int i)throws Exception{Vec3 p=v(s,a,i);return BlockPos.containing(p.x,p.y,p.z);}static ResourceLocation r(String s){return ResourceLocation.parse(s);}
static Entity t(CommandSourceStack s,String[] a,int i)throws Exception{if(a.length<=i)return s.getPlayerOrException();Entity e=s.getServer().getPlayerList().getPlayerByName(a[i]);
for(ServerLevel l:s.getServer().getAllLevels())if(e==null&&a[i].length()==36)e=l.getEntity(UUID.fromString(a[i]));if(e==null)throw new IllegalArgumentException("No entity was found");return e;}
static String n(Entity e){return e instanceof Player p?p.getGameProfile().getName():EntityType.getKey(e.getType())+" "+e.getUUID();}
static String f(Entity e){return n(e)+" "+e.position()+" in "+e.level().dimension().location()+(e instanceof LivingEntity l?" health "+l.getHealth():"")+(e.isPassenger()?" riding "+e.getVehicle().getUUID():"");}
static BlockState state(String s){String[] p=s.split("[\\[\\],=]");BlockState st=BuiltInRegistries.BLOCK.get(r(p[0])).defaultBlockState();
for(int i=1;i+1<p.length;i+=2){var q=(net.minecraft.world.level.block.state.properties.Property)st.getBlock().getStateDefinition().getProperty(p[i]);st=st.setValue(q,(Comparable)q.getValue(p[i+1]).get());}return st;}
static Object run(String n,CommandSourceStack s,String[] a)throws Exception{ServerLevel l=s.getLevel();ServerPlayer p=s.getPlayerOrException();MinecraftServer v=s.getServer();Entity e;Vec3 o;BlockPos b;switch(n){
case "setblock":return l.setBlock(b(s,a,0),state(a[3]),3);
case "summon":e=EntityType.byString(a[0]).get().create(l);o=v(s,a,1);e.setPos(o.x,o.y,o.z);return l.addFreshEntity(e)?"Summoned new "+n(e):"Unable to summon entity";
case "kill":e=t(s,a,0);e.kill();return "Killed "+n(e);
case "damage":e=t(s,a,0);var x=e.damageSources();return e.hurt(a.length<3?x.generic():a[2].endsWith("fall")?x.fall():x.fellOutOfWorld(),Float.parseFloat(a[1]));
case "give":return ((Player)t(s,a,0)).getInventory().add(new ItemStack(BuiltInRegistries.ITEM.get(r(a[1])),a.length>2?Integer.parseInt(a[2]):1));
case "clear":((Player)t(s,a,0)).getInventory().clearContent();return "Cleared";
case "gamerule":l.getGameRules().getRule(new GameRules.Key<GameRules.BooleanValue>(a[0])).set(Boolean.parseBoolean(a[1]),v);return a[0]+" = "+a[1];
case "time":l.setDayTime(Long.parseLong(a[1]));return "Set the time to "+a[1];
case "weather":boolean c=a[0].equals("clear");l.setWeatherParameters(c?6000:0,c?0:6000,!c,a[0].equals("thunder"));return "Set the weather to "+a[0];
case "ride":return t(s,a,0).startRiding(t(s,a,2),true);
case "use":b=b(s,a,0);return net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock(p,b)).isCanceled()?"Cancelled":l.getBlockState(b).useWithoutItem(l,p,new BlockHitResult(Vec3.atCenterOf(b),Direction.UP,b,false));
case "particle":o=v(s,a,1);return l.sendParticles((net.minecraft.core.particles.ParticleOptions)BuiltInRegistries.PARTICLE_TYPE.get(r(a[0])),o.x,o.y,o.z,1,0,0,0,0);
case "tp":int k=a[0].matches("[-\\d.]+")?0:1;e=t(s,k>0?a:new String[0],0);o=v(s,a,k);l=a.length>k+3?v.getLevel(ResourceKey.create(Registries.DIMENSION,r(a[k+3]))):(ServerLevel)e.level();
if(e instanceof ServerPlayer sp)sp.teleportTo(l,o.x,o.y,o.z,e.getYRot(),e.getXRot());else e.teleportTo(o.x,o.y,o.z);return "Teleported to "+o;
case "spawnpoint":b=b(s,a,0);p.setRespawnPosition(l.dimension(),b,0,true,false);return "Set spawn point to "+b.toShortString();
case "advancement":var h=v.getAdvancements().get(r(a[2]));var pa=((ServerPlayer)t(s,a,1)).getAdvancements();for(String cr:h.criteria())if(a[0].equals("grant"))pa.award(h,cr);else pa.revoke(h,cr);return a[0]+" "+h.id();
case "block":b=b(s,a,0);var be=l.getBlockEntity(b);return l.getBlockState(b)+(be==null?"":" "+be.saveWithFullMetadata(l.registryAccess()));
case "entities":String out="Entities:";for(ServerLevel w:v.getAllLevels())for(Entity y:w.getAllEntities())out+="\n "+f(y);return out;
case "player":out=f(p)+" spawn "+p.getRespawnPosition()+" "+p.getRespawnDimension().location();for(ItemStack i:p.getInventory().items)if(!i.isEmpty())out+="\n "+i.getCount()+" "+BuiltInRegistries.ITEM.getKey(i.getItem());return out;
case "modconfig":var mc=net.neoforged.fml.ModList.get().getModContainerById(a[0]).get();net.minecraft.client.Minecraft.getInstance().setScreen(mc.getCustomExtension(net.neoforged.neoforge.client.gui.IConfigScreenFactory.class).get().createScreen(mc,null));return a[0];
case "tick":for(int i=Integer.parseInt(a[0]);i>0;i--)Main.tick(v);return "Ran "+a[0]+" ticks";
default:v.halt(false);return "Stopping the server";}}}
