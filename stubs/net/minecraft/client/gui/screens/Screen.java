// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;
import net.minecraft.client.*;import net.minecraft.client.gui.*;public abstract class Screen{protected final GuiGraphics.Font font=new GuiGraphics.Font();
public int width,height;protected Screen(net.minecraft.network.chat.Component title){}public final void init(Minecraft m,int w,int h){width=w;height=h;init();}
/**
 * render draws nothing here, while Minecraft's Screen draws its widgets.
 */
protected void init(){}public void tick(){}public void render(GuiGraphics g,int x,int y,float t){}
public void onClose(){Minecraft.getInstance().setScreen(null);}public void removed(){}public boolean isPauseScreen(){return true;}}
