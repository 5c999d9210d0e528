// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;
import net.minecraft.client.Minecraft;import net.minecraft.client.gui.*;public abstract class Screen{protected final GuiGraphics.Font font=new GuiGraphics.Font();protected Minecraft minecraft;
public int width,height;protected Screen(net.minecraft.network.chat.Component title){}public final void init(Minecraft m,int w,int h){minecraft=m;width=w;height=h;init();}
protected void init(){}public void tick(){}public void render(GuiGraphics g,int x,int y,float t){}public boolean isPauseScreen(){return true;}
public void onClose(){minecraft.setScreen(null);}public void removed(){}}
