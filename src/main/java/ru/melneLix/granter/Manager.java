/*
 * Bukkit plugin entry point that, when enabled, stores itself in a static field, writes the
 * default config, binds the grant command's executor and loads a data file through Config. The
 * command name, data file name and message key prefix come from a string table that a static
 * initializer builds. That table is indexed through a separate int table, so the int table must be
 * filled first.
 */
package ru.melneLix.granter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.melneLix.granter.commands.grant_command;
import ru.melneLix.granter.utils.Config;

public class Manager extends JavaPlugin {
	private static int[] intConstants;
	/**
	 * Assigned in onEnable, so it is null until the plugin is enabled; other classes read it
	 * directly.
	 */
	public static FileConfiguration data;
	/**
	 * Config reads this field, so it must be assigned before Config.get is called.
	 */
	public static Manager inst;
	private static String[] stringConstants;

	static {
		// Order matters: initStringConstants indexes its array through intConstants, so running it
		// first would throw NullPointerException.
		initIntConstants();
		initStringConstants();
	}

	public void onEnable() {
		inst = this;
		saveDefaultConfig();
		// Bukkit's getCommand returns null for a name the plugin does not declare, which would
		// make setExecutor throw.
		getCommand(stringConstants[intConstants[0]]).setExecutor(new grant_command());
		data = Config.get(stringConstants[intConstants[1]]);
	}

	/**
	 * Reads the config string at the constant prefix plus key and translates color codes marked
	 * with the character held in intConstants[2].
	 */
	public String getMSG(String key) {
		return ChatColor.translateAlternateColorCodes((char) intConstants[2],
				getConfig().getString(stringConstants[intConstants[3]] + key));
	}

	private static void initStringConstants() {
		// The array is sized by intConstants[4], and only the slots at intConstants[0], [1] and
		// [3] are filled.
		stringConstants = new String[intConstants[4]];
		// decryptString returns null on any failure, so a slot can end up null.
		stringConstants[intConstants[0]] = decryptString("", "");
		stringConstants[intConstants[1]] = decryptString("", "");
		stringConstants[intConstants[3]] = decodeXor("", "");
	}

	public static Manager getInstance() {
		return inst;
	}

	private static boolean isLessThan(int value, int bound) {
		return value < bound;
	}

	// Base64-decodes the input and XORs every character with the repeating key
	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		char[] cs = encoded.toCharArray();
		int index = intConstants[0];
		while (isLessThan(index, cs.length)) {
			char c = cs[index];
			// The key index wraps by modulo so a short key repeats; with a 3-character key and
			// keyIndex 4, keyChars[1] is used.
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++index;
		}
		return String.valueOf(result);
	}

	private static void initIntConstants() {
		intConstants = new int[5];
		intConstants[0] = (0x34 ^ 0xE ^ (0x90 ^ 0xBA)) & (0x88 ^ 0x95 ^ (0xA0 ^ 0xAD) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = 0x14 ^ 6 ^ (0x3A ^ 0xE);
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
	}

	// Decrypts Base64 cipher text with a key derived from the digest of the given key
	private static String decryptString(String encoded, String key) {
		try {
			// The secret key bytes are the digest of the UTF-8 key, so the key length equals the
			// digest length.
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, from algorithm lookup to bad Base64 or padding, is printed and yields
			// null.
			e.printStackTrace();
			return null;
		}
	}
}
