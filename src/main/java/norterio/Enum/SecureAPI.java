/*
 * Four API security modes. Each constant overrides toString with a lower-case, hyphenated label,
 * so ConfigFile.toString prints, for example, "key-basic" rather than KEY_BASIC.
 */
package norterio.Enum;

public enum SecureAPI
{
	OPEN
	{
		@Override
		public String toString()
		{
			return ("open");
		}
	},
	BASIC
	{
		@Override
		public String toString()
		{
			return ("basic");
		}
	},
	KEY_BASIC
	{
		@Override
		public String toString()
		{
			return ("key-basic");
		}
	},
	KEY_ADVANCED
	{
		@Override
		public String toString()
		{
			return ("key-advanced");
		}
	};
}
