// Stand-in for FML's mixin launch, by sponge-mixin's transformer.
package net.neoforged.fml.loading.mixin;
import java.io.*;import java.lang.instrument.*;import java.util.*;import org.objectweb.asm.tree.*;import org.spongepowered.asm.launch.platform.container.*;import org.spongepowered.asm.mixin.*;import org.spongepowered.asm.mixin.transformer.*;import org.spongepowered.asm.service.*;
@SuppressWarnings("unchecked") public class MixinAgent extends MixinServiceAbstract implements ClassFileTransformer,IClassBytecodeProvider,IGlobalPropertyService{IMixinTransformer transformer;final Map<IPropertyKey,Object> properties=new HashMap<>();
public static void premain(String a,Instrumentation inst)throws Exception{org.spongepowered.asm.launch.MixinBootstrap.init();
try(var i=new Scanner(ClassLoader.getSystemResourceAsStream("META-INF/neoforge.mods.toml"))){
// Adds each [[mixins]] config string from the mods TOML, so config = "a.mixins.json" adds
// a.mixins.json.
i.findAll("\\[\\[mixins]][^\\[]*?config\\s*=\\s*\"(.*?)\"").forEach(r->Mixins.addConfiguration(r.group(1)));}
// gotoPhase is not public, so reflection moves Mixin into its DEFAULT phase before the transformer
// is built.
var go=MixinEnvironment.class.getDeclaredMethod("gotoPhase",MixinEnvironment.Phase.class);go.setAccessible(true);go.invoke(null,MixinEnvironment.Phase.DEFAULT);
var s=(MixinAgent)MixinService.getService();s.transformer=s.getInternal(IMixinTransformerFactory.class).createTransformer();inst.addTransformer(s);}
public synchronized byte[] transform(ClassLoader l,String n,Class<?> c,java.security.ProtectionDomain d,byte[] b){if(l==null||n==null)return null;
try{return transformer.transformClassBytes(n=n.replace('/','.'),n,b);}catch(Throwable e){e.printStackTrace();Runtime.getRuntime().halt(1);return null;}}
public String getName(){return "FML stand-in";}public boolean isValid(){return true;}
public IClassProvider getClassProvider(){return null;}public IClassBytecodeProvider getBytecodeProvider(){return this;}public ITransformerProvider getTransformerProvider(){return null;}
public IClassTracker getClassTracker(){return null;}public IMixinAuditTrail getAuditTrail(){return null;}public Collection<String> getPlatformAgents(){return List.of();}
public IContainerHandle getPrimaryContainer(){return new ContainerHandleVirtual(getName());}public InputStream getResourceAsStream(String n){return ClassLoader.getSystemResourceAsStream(n);}
public ClassNode getClassNode(String n)throws IOException{return getClassNode(n,true,0);}public ClassNode getClassNode(String n,boolean rt)throws IOException{return getClassNode(n,rt,0);}
/**
 * The runTransformers flag is ignored; raw class-file bytes are always parsed.
 */
public ClassNode getClassNode(String n,boolean rt,int flags)throws IOException{var node=new ClassNode();new org.objectweb.asm.ClassReader(n).accept(node,flags);return node;}
public IPropertyKey resolveKey(String n){return new IPropertyKey(){};}public <T> T getProperty(IPropertyKey k){return getProperty(k,null);}public void setProperty(IPropertyKey k,Object v){properties.put(k,v);}
public <T> T getProperty(IPropertyKey k,T d){return (T)properties.getOrDefault(k,d);}public String getPropertyString(IPropertyKey k,String d){return Objects.toString(properties.get(k),d);}}
