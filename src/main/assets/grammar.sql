-- The grammar database: schema and data, run once when the app first opens its database.
-- Each statement ends with a semicolon at the end of a line.

-- Lessons: id and maintopic name a main topic, subid and subtopic1 a subtopic, subtopic2 a page.
-- cor_id is the practice topic (questopictable.questopic_id) whose hint shows the lesson.
CREATE TABLE lessontable (id TEXT, maintopic TEXT, subid TEXT, subtopic1 TEXT, subtopic2 TEXT, htmldata TEXT, cor_id TEXT);
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '1', 'Noun', 'Common Noun', '<h2>Common Noun</h2><p>A <b>common noun</b> names any person, place or thing of a kind. It begins with a small letter unless it starts a sentence.</p><p>Examples: <i>city, teacher, river, book</i>.</p>', '1');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '1', 'Noun', 'Proper Noun', '<h2>Proper Noun</h2><p>A <b>proper noun</b> names one particular person, place or thing. It always begins with a capital letter.</p><p>Examples: <i>London, Maria, the Nile, Monday</i>.</p>', '1');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '2', 'Pronoun', 'Personal Pronoun', '<h2>Personal Pronoun</h2><p>A <b>personal pronoun</b> stands for a person or thing: <i>I, you, he, she, it, we, they</i> as subjects; <i>me, you, him, her, it, us, them</i> as objects.</p><p>Example: <i>Tom is late. He missed the bus.</i></p>', '2');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '2', 'Pronoun', 'Reflexive Pronoun', '<h2>Reflexive Pronoun</h2><p>A <b>reflexive pronoun</b> ends in <i>-self</i> or <i>-selves</i> and refers back to the subject.</p><p>Example: <i>She taught herself to swim.</i></p>', '2');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '3', 'Verb', 'Action Verb', '<h2>Action Verb</h2><p>An <b>action verb</b> tells what the subject does.</p><p>Examples: <i>run, write, eat, think</i>. <i>The children <b>play</b> in the park.</i></p>', '3');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '3', 'Verb', 'Linking Verb', '<h2>Linking Verb</h2><p>A <b>linking verb</b> joins the subject to a word that describes it. The commonest is <i>be</i>; others are <i>seem, become, look, feel</i>.</p><p>Example: <i>The soup <b>smells</b> good.</i></p>', '3');
INSERT INTO lessontable VALUES ('2', 'Articles', '4', 'Articles', 'Indefinite Articles', '<h2>A and An</h2><p><b>A</b> and <b>an</b> go before a singular countable noun that is not specific. Use <i>a</i> before a consonant sound and <i>an</i> before a vowel sound.</p><p>Examples: <i>a car, a university, an apple, an hour</i>.</p>', '4');
INSERT INTO lessontable VALUES ('2', 'Articles', '4', 'Articles', 'The Definite Article', '<h2>The</h2><p><b>The</b> goes before a noun when the reader knows which one is meant, or when there is only one.</p><p>Examples: <i>the sun, the book on the table</i>.</p>', '4');

-- The daily test switch: one row, off on a fresh install ('1' is on).
CREATE TABLE dailytest (dailycheck TEXT);
INSERT INTO dailytest VALUES ('0');
