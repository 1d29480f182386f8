// Host stand-in (Minecraft): records the text drawn on one frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public int drawString(Font font, String text, int x, int y, int color) {
		drawn.add(text + " @" + x + "," + y);
		return x + font.width(text);
	}
}
