/*
 * Tests drive the subtitle program from SRT text to JSON: each writes cue text into a temporary
 * folder, parses it with subtitleFile, trims it with linesLimit, splits it into Users with
 * Sequence and checks the JSON that PartitionUsers builds. The JSON tests call partiton, then
 * convertToJson, before reading or writing the result.
 */
package MeldaNo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TheMainTest
{
	//The last cue has the hours set and three text lines
	private static final String SRT="1\n00:00:01,000 --> 00:00:02,000\nOne\n\n"
		+"2\n00:00:03,000 --> 00:00:04,000\nTwo\n\n"
		+"3\n00:00:05,000 --> 00:00:06,000\nThree\n\n"
		+"4\n01:00:07,000 --> 01:00:08,500\nFour a\nb\nc\n";
	/**
	 * JUnit gives each test a new empty folder, and write always uses in.srt, so each call
	 * replaces the previous input
	 */
	@TempDir
	Path dir;
	
	private String write(String text) throws Exception
	{
		Path path=dir.resolve("in.srt");
		Files.writeString(path, text);
		return path.toString();
	}
	
	/**
	 * Gathers the cue numbers of the user at index id, so its cues compare as text such as "[1,2]"
	 */
	private JSONArray numbers(JSONArray users,int id)
	{
		JSONArray numbers=new JSONArray();
		JSONArray lines=users.getJSONObject(id).getJSONArray("lines");
		for(int i=0;i<lines.length();i++)
			numbers.put(lines.getJSONObject(i).getInt("number"));
		return numbers;
	}
	
	@Test
	public void mainWritesTheReadmeExample() throws Exception
	{
		String out=dir.resolve("users.json").toString();
		// Arguments are input file, user count, window start, window end and output path; two
		// users over the four sample cues are expected to get two cues each
		TheMain.main(new String[] {"src/test/resources/sample.srt", "2", "00:00:000", "00:10:000", out});
		JSONArray users=new JSONObject(Files.readString(Path.of(out))).getJSONArray("users");
		assertEquals(2, users.length());
		assertEquals(1, users.getJSONObject(1).getInt("id"));
		assertEquals("[1,2]", numbers(users, 0).toString());
		assertEquals("[3,4]", numbers(users, 1).toString());
	}
	
	@Test
	public void parsReadsEveryCue() throws Exception
	{
		// The same cues must parse alike with and without an extra blank line at the end
		for(String text : new String[] {SRT, SRT+"\n"})
		{
			subtitleFile file=new subtitleFile(write(text));
			file.initFile();
			Vector<Line> lines=file.getLines();
			assertEquals(4, lines.size());
			assertEquals(4, lines.get(3).getNumber());
			// The hours are dropped, so 01:00:07,000 is expected as "00:07:000", and the three
			// text lines join as "Four a", "b" and "c" with no space between the later ones
			assertEquals("00:07:000", lines.get(3).getStartTime());
			assertEquals("00:08:500", lines.get(3).getEndTime());
			assertEquals("Four abc", lines.get(3).getWords());
		}
		// A cue number that is not a number is expected to read as 0 rather than fail
		subtitleFile file=new subtitleFile(write("x"+SRT.substring(1)));
		file.initFile();
		assertEquals(0, file.getLines().get(0).getNumber());
	}
	
	@Test
	public void linesLimitKeepsTheWindow() throws Exception
	{
		subtitleFile file=new subtitleFile(write(SRT));
		file.initFile();
		// This window is expected to keep only cues 2 and 3
		file.linesLimit("00:03:000", "00:05:500");
		assertEquals(2, file.getLines().size());
		assertEquals(2, file.getLines().get(0).getNumber());
		assertEquals(3, file.getLines().get(1).getNumber());
		//No line ends at or after to, then none starts at or after from
		file=new subtitleFile(write(SRT));
		file.initFile();
		file.linesLimit("00:03:000", "00:09:000");
		assertEquals(3, file.getLines().size());
		// This second call trims the three cues kept by the call above
		file.linesLimit("00:08:000", "00:08:200");
		assertEquals(0, file.getLines().size());
	}
	
	@Test
	public void sequenceGivesContiguousBlocks()
	{
		Vector<Line> lines=new Vector<Line>();
		for(int i=0;i<10;i++)
			lines.add(new Line(i, "", "", ""));
		// 10 lines over 3 users gives blocks of 3, 3 and 4, with the last user taking the
		// remainder
		Vector<User> users=new Sequence().partition(3, lines);
		assertEquals(3, users.size());
		assertEquals(lines.subList(0, 3), users.get(0).getLines());
		assertEquals(lines.subList(3, 6), users.get(1).getLines());
		assertEquals(lines.subList(6, 10), users.get(2).getLines());
		assertThrows(ArithmeticException.class, () -> new Sequence().partition(0, lines));
	}
	
	@Test
	public void convertToJsonWritesUsersAndLines() throws Exception
	{
		// By the same split, four cues over three users give 1, 1 and 2, so user 2 holds cues 3
		// and 4
		PartitionUsers p=new PartitionUsers(write(SRT), 3, new Sequence());
		p.partiton();
		p.convertToJson();
		JSONArray users=new JSONObject(p.jsonToString()).getJSONArray("users");
		assertEquals(2, users.getJSONObject(2).getInt("id"));
		assertEquals("[3,4]", numbers(users, 2).toString());
		JSONObject line=users.getJSONObject(2).getJSONArray("lines").getJSONObject(1);
		assertEquals("00:07:000", line.getString("start"));
		assertEquals("00:08:500", line.getString("end"));
		assertEquals("Four abc", line.getString("words"));
	}
	
	@Test
	public void writeJsonToFileWritesUtf8AndReplacesTheFile() throws Exception
	{
		Path out=dir.resolve("out.json");
		// The longer old content checks that the write replaces the file rather than writing over
		// its start
		Files.writeString(out, "an older and longer file ".repeat(20));
		// The accented text checks that the file read back as UTF-8 equals jsonToString
		PartitionUsers p=new PartitionUsers(write("1\n00:00:01,000 --> 00:00:02,000\nça va\n"), 1, new Sequence());
		p.partiton();
		p.convertToJson();
		p.writeJsonToFile(out.toString());
		assertEquals(p.jsonToString(), Files.readString(out));
		// A missing parent folder is expected to raise IOException
		assertThrows(IOException.class, () -> p.writeJsonToFile(dir.resolve("none/out.json").toString()));
	}
}
