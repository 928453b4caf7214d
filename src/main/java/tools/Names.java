/*
 * Hands out names from a fixed table through one shared cursor, lindex: random moves it to a
 * random entry, next and preview step it one place, and each returns the name at the cursor.
 */
package tools;

public class Names {
	
	private static int lindex;
	
	public static String random() {
		// Math.random()*100 gives 0 to 99, folded onto the 82 names by the modulo; for example 0.9
		// gives 90, then index 8, so indices 0 to 17 come up twice as often.
		lindex = (int) (Math.random()*100)%table.length;
		return Names.table[lindex];
	}
	
	public static String next() {
		// At the last name, next keeps returning that name.
		if( lindex < table.length - 1 ) lindex++;
		return Names.table[lindex];
	}
	
	public static String preview() {
		// At index 0, preview keeps returning the first name.
		if( lindex > 0 ) lindex--;
		return Names.table[lindex];
	}
	
	private static String[] table = { "N'os-au","Eyeyaeechtntb","Ntckchnn","Euauie","Nor-eld'kia","Ough-ryn-ia","Nchrll","Lgckleaoioo",
		"Wnzkooae","Gndtrreiaiu","Oouooeldnlk","Ssnthiaea","Tnndyoeeye","Oaieyaypzft","Oieueu",
		"Et'ild'pierr","L'yer_'ma","Aueiou","Pdrluiooi","Aiaurtbrdst","Ygnwauiae","Fdttooae","Nshdpiauai",
		"Roth'mor-shee","Dra-ust-guih","Rphnnk","Aioieauimpcch","Ayeairdmtc","Uiaeouislshg",
		"Ououieedfdn","Rltdtooio","Ech-shy-ei","Rrltg","Ieeyeiey","Dmckss","Ger'ack'aeh","Iaeoibddm",
		"Em-ris'o","Sphbh","Ntqrrphoeiai","Ououoessthm","Ver'del'id","Phdths","Eaieaeooltdkn",
		"Pssffoauoi","Jaud'say'o","Geuw-che'u","Aeoiauvkdk","Cphntk","Lwrvay","K'vor-chel","Ooeioeasgsd",
		"Nthsd","Llkyieoee","Oeeouatsldrt","Ayoiaueertcntll","Oeaeieyvrdnnm","Kich-dra'ey",
		"Ang-ler'ui","Eayou","Svnsaieuau","Elm'at'aird","Moesh'ine'a","Ouayauefldsr","Ylrrkioeeu",
		"Ssndnduooa","Aoeeghsnts","Rrgndeueaea","Sain'or-a","Prrfrauouia","Ash-vor-ne","Eeuayestvll",
		"Lrnldooaya","Puiv'or'ree","Tlndr","Uiaeaiebsskm","Aueuiei","En-lye-e","Bdnnch","Ieyai",
		"Thntrtsh","Oeiearsnss",
	};
	static{lindex = (int) (Math.random()*100)%table.length;}
	
}
