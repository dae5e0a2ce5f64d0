// Stand-in for the host's MutableComponent.
package net.minecraft.network.chat;
import net.minecraft.*;
import net.minecraft.locale.*;
public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private ChatFormatting style;
	MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
	public MutableComponent withStyle(ChatFormatting format) { this.style = format; return this; }
	@Override
	public String getString() {
		if (key == null) { return text; }
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++) { shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]); }
		String pattern = Language.getInstance().getOrDefault(key);
		// Uses String.format; the game's translations substitute only %s and %1$s forms.
		try { return String.format(pattern, shown); } catch (java.util.IllegalFormatException e) { return pattern; }
	}
	@Override
	public String toString() { return getString(); }
}
