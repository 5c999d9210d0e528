// Stand-in for Minecraft's Commands, with the host's commands.
package net.minecraft.commands;
import com.mojang.brigadier.*;import com.mojang.brigadier.arguments.*;import com.mojang.brigadier.builder.*;import java.util.*;import net.minecraft.core.*;import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;import net.minecraft.resources.*;import net.minecraft.server.level.*;import net.minecraft.world.entity.*;import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;import net.minecraft.world.phys.*;import net.neoforged.neoforge.common.*;
public class Commands{final CommandDispatcher<CommandSourceStack> d=new CommandDispatcher<>();
/**
 * Every command takes one optional greedy string that is split on spaces, not Minecraft's typed
 * arguments, so the syntax differs from vanilla.
 */
public Commands(){for(String n:"setblock summon kill damage give clear gamerule time weather ride use particle tp spawnpoint advancement block entities player modconfig tick stop".split(" "))
d.register(literal(n).executes(x->run(x.getSource(),n)).then(argument("a",StringArgumentType.greedyString()).executes(x->run(x.getSource(),n+" "+x.getArgument("a",String.class)))));NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(d));}
public static LiteralArgumentBuilder<CommandSourceStack> literal(String n){return LiteralArgumentBuilder.literal(n);}
public static <T> RequiredArgumentBuilder<CommandSourceStack,T> argument(String n,ArgumentType<T> t){return RequiredArgumentBuilder.argument(n,t);}public CommandDispatcher<CommandSourceStack> getDispatcher(){return d;}
/**
 * Unlike Minecraft, a leading slash is not stripped before parsing.
 */
public void performPrefixedCommand(CommandSourceStack s,String c){try{d.execute(c,s);}catch(Exception e){s.sendFailure(Component.literal(""+e.getMessage()));}}
static int run(CommandSourceStack s,String a){s.sendFailure(Component.literal(""+run(s,a.split(" +"))));return 1;}
static Vec3 v(String[] a,int i){return new Vec3(Double.parseDouble(a[i]),Double.parseDouble(a[i+1]),Double.parseDouble(a[i+2]));}
static BlockPos b(String[] a,int i){var o=v(a,i);return BlockPos.containing(o.x,o.y,o.z);}static ResourceLocation r(String s){return ResourceLocation.parse(s);}
static Entity t(ServerPlayer p,String n){Entity e=p.server.getPlayerList().getPlayerByName(n);for(var l:p.server.getAllLevels())if(e==null)e=l.getEntity(UUID.fromString(n));return Objects.requireNonNull(e,"No entity was found");}
static String n(Entity e){return e instanceof Player p?p.getGameProfile().getName():EntityType.getKey(e.getType())+" "+e.getUUID();}
static String f(Entity e){return n(e)+" "+e.position()+" in "+e.level().dimension().location()+(e instanceof LivingEntity l?" health "+l.getHealth():"")+(e.isPassenger()?" riding "+e.getVehicle().getUUID():"");}
static Object run(CommandSourceStack s,String[] a){var p=s.e;var l=p.serverLevel();var v=p.server;Entity e;Vec3 o;BlockPos b;switch(a[0]){
case "setblock":var q=a[4].split("[\\[\\],=]");var st=BuiltInRegistries.BLOCK.get(r(q[0])).defaultBlockState();
for(int i=1;i<q.length;i+=2){var y=(net.minecraft.world.level.block.state.properties.Property)st.getBlock().getStateDefinition().getProperty(q[i]);st=st.setValue(y,(Comparable)y.getValue(q[i+1]).get());}return l.setBlock(b(a,1),st,3);
case "summon":e=EntityType.byString(a[1]).get().create(l);o=v(a,2);e.setPos(o.x,o.y,o.z);l.addFreshEntity(e);return "Summoned new "+n(e);
case "kill":e=t(p,a[1]);e.kill();return "Killed "+n(e);
// Only generic, fall or out-of-world damage is available here.
case "damage":var x=p.damageSources();return ((LivingEntity)t(p,a[1])).hurt(a.length<4?x.generic():a[3].endsWith("fall")?x.fall():x.fellOutOfWorld(),Float.parseFloat(a[2]));
case "give":return ((Player)t(p,a[1])).getInventory().add(new net.minecraft.world.item.ItemStack(BuiltInRegistries.ITEM.get(r(a[2])),Integer.parseInt(a[3])));
case "clear":((Player)t(p,a[1])).getInventory().clearContent();break;
case "gamerule":l.getGameRules().getRule(new GameRules.Key<GameRules.BooleanValue>(a[1])).set(Boolean.parseBoolean(a[2]),v);break;
case "time":l.setDayTime(Long.parseLong(a[2]));break;
case "weather":boolean c=a[1].equals("clear");l.setWeatherParameters(c?6000:0,c?0:6000,!c,false);break;
case "ride":return t(p,a[1]).startRiding(t(p,a[3]),true);
case "use":b=b(a,1);NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock(p,b));return l.getBlockState(b).useWithoutItem(l,p,new BlockHitResult(Vec3.atCenterOf(b),Direction.UP,b,false));
case "particle":o=v(a,2);return l.sendParticles((net.minecraft.core.particles.ParticleOptions)BuiltInRegistries.PARTICLE_TYPE.get(r(a[1])),o.x,o.y,o.z,1,0,0,0,0);
case "tp":e=t(p,a[1]);o=v(a,2);l=a.length>5?v.getLevel(ResourceKey.create(Registries.DIMENSION,r(a[5]))):(ServerLevel)e.level();
if(e instanceof ServerPlayer sp)sp.teleportTo(l,o.x,o.y,o.z,e.getYRot(),e.getXRot());else e.teleportTo(o.x,o.y,o.z);break;
case "spawnpoint":p.setRespawnPosition(l.dimension(),b(a,1),0,true,false);break;
case "advancement":var h=v.getAdvancements().get(r(a[3]));var pa=((ServerPlayer)t(p,a[2])).getAdvancements();for(var cr:h.criteria())if(a[1].equals("grant"))pa.award(h,cr);else pa.revoke(h,cr);break;
case "block":b=b(a,1);var be=l.getBlockEntity(b);return l.getBlockState(b)+(be==null?"":" "+be.saveWithFullMetadata(l.registryAccess()));
case "entities":var out="Entities:";for(var w:v.getAllLevels())for(var y:w.getAllEntities())out+="\n "+f(y);return out;
case "player":return f(p)+" spawn "+p.getRespawnPosition()+" "+p.getRespawnDimension().location()+"\n "+p.getInventory().save(new net.minecraft.nbt.ListTag());
case "modconfig":var mc=net.neoforged.fml.ModList.get().getModContainerById(a[1]).get();net.minecraft.client.Minecraft.getInstance().setScreen(mc.getCustomExtension(net.neoforged.neoforge.client.gui.IConfigScreenFactory.class).get().createScreen(mc,null));return a[1];
// tick N runs N whole server and client ticks at once, unlike Minecraft's tick command.
case "tick":for(int i=Integer.parseInt(a[1]);i>0;i--)net.minecraft.server.Main.tick(v);break;
default:v.halt(false);}return String.join(" ",a);}}
