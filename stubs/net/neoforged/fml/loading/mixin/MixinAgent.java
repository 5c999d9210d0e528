// Stand-in for FML's mixin launch: a Java agent applying neoforge.mods.toml's [[mixins]] with sponge-mixin's own transformer.
package net.neoforged.fml.loading.mixin;
import java.io.*;import java.lang.instrument.*;import java.net.URL;import java.util.*;import org.objectweb.asm.ClassReader;import org.objectweb.asm.tree.ClassNode;import org.spongepowered.asm.launch.MixinBootstrap;import org.spongepowered.asm.launch.platform.container.*;import org.spongepowered.asm.mixin.*;import org.spongepowered.asm.mixin.transformer.*;import org.spongepowered.asm.service.*;
public class MixinAgent{static IMixinTransformerFactory factory;
public static void premain(String a,Instrumentation inst)throws Exception{MixinBootstrap.init();for(String c:toml("mixins","config"))Mixins.addConfiguration(c);
var go=MixinEnvironment.class.getDeclaredMethod("gotoPhase",MixinEnvironment.Phase.class);go.setAccessible(true);go.invoke(null,MixinEnvironment.Phase.DEFAULT);IMixinTransformer t=factory.createTransformer();
inst.addTransformer(new ClassFileTransformer(){boolean busy;// classes loaded while transforming are the transformer's own
public synchronized byte[] transform(ClassLoader l,String n,Class<?> c,java.security.ProtectionDomain d,byte[] b){if(l==null||n==null||busy)return null;busy=true;
try{byte[] r=t.transformClassBytes(n=n.replace('/','.'),n,b);return r==b?null:r;}
catch(Throwable e){System.err.println("[FML] Mixin failed on "+n);e.printStackTrace();Runtime.getRuntime().halt(1);return null;}finally{busy=false;}}});}
/** Each `key = "..."` of the [[table]] entries in every META-INF/neoforge.mods.toml on the class path. */
public static List<String> toml(String table,String key)throws IOException{List<String> out=new ArrayList<>();
for(URL u:Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))){String in="";try(InputStream i=u.openStream()){for(String s:new String(i.readAllBytes()).split("\n")){String[] kv=s.trim().split("\\s*=\\s*",2);
if(s.trim().startsWith("["))in=s.replaceAll("[\\[\\]\\s]","");else if(in.equals(table)&&kv[0].equals(key))out.add(kv[1].replace("\"",""));}}}return out;}
public static class Service extends MixinServiceAbstract implements IClassProvider,IClassBytecodeProvider{
public String getName(){return "FML stand-in";}public boolean isValid(){return true;}public void offer(IMixinInternal i){if(i instanceof IMixinTransformerFactory f)factory=f;super.offer(i);}
public IClassProvider getClassProvider(){return this;}public IClassBytecodeProvider getBytecodeProvider(){return this;}public ITransformerProvider getTransformerProvider(){return null;}
public IClassTracker getClassTracker(){return null;}public IMixinAuditTrail getAuditTrail(){return null;}public Collection<String> getPlatformAgents(){return List.of();}
public IContainerHandle getPrimaryContainer(){return new ContainerHandleVirtual(getName());}public InputStream getResourceAsStream(String n){return ClassLoader.getSystemResourceAsStream(n);}
public URL[] getClassPath(){return new URL[0];}public Class<?> findClass(String n)throws ClassNotFoundException{return findClass(n,true);}
public Class<?> findClass(String n,boolean init)throws ClassNotFoundException{return Class.forName(n,init,ClassLoader.getSystemClassLoader());}
public Class<?> findAgentClass(String n,boolean init)throws ClassNotFoundException{return findClass(n,init);}
public ClassNode getClassNode(String n)throws ClassNotFoundException,IOException{return getClassNode(n,true,0);}
public ClassNode getClassNode(String n,boolean rt)throws ClassNotFoundException,IOException{return getClassNode(n,rt,0);}
public ClassNode getClassNode(String n,boolean rt,int flags)throws ClassNotFoundException,IOException{try(InputStream in=getResourceAsStream(n.replace('.','/')+".class")){
if(in==null)throw new ClassNotFoundException(n);ClassNode node=new ClassNode();new ClassReader(in).accept(node,flags);return node;}}}
@SuppressWarnings("unchecked") public static class Properties extends HashMap<IPropertyKey,Object> implements IGlobalPropertyService{record Key(String name) implements IPropertyKey{}
public IPropertyKey resolveKey(String n){return new Key(n);}public <T> T getProperty(IPropertyKey k){return (T)get(k);}public void setProperty(IPropertyKey k,Object v){put(k,v);}
public <T> T getProperty(IPropertyKey k,T d){return (T)getOrDefault(k,d);}public String getPropertyString(IPropertyKey k,String d){return Objects.toString(get(k),d);}}}
