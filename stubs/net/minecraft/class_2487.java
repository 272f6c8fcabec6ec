// Stand-in for the game's compound tag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	private final Map<String, Object> map = new HashMap<>();

	public boolean method_10545(String key) { return map.containsKey(key); }
	public Optional<class_2487> method_10562(String key) { return map.get(key) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty(); }
	public Optional<Integer> method_10550(String key) { return map.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty(); }
	public void method_10569(String key, int value) { map.put(key, value); }
	public void method_10566(String key, class_2487 value) { map.put(key, value); }
}
