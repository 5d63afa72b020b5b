/*
 * Five key levels; KEY_INVALID is declared first, so its ordinal is zero.
 */
package norterio.Enum;

public enum KeyMode
{
	KEY_INVALID,
	KEY_BASIC,
	KEY_PUBLIC,
	KEY_PROTECTED,
	KEY_ADMIN;
}
