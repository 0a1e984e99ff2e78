/*
 * Static content store for the Satya ke Prayog screens: all titles and texts are held in these
 * arrays rather than in the database. AllPartActivity and SatyakPrayogPartListActivity read titles
 * from here and pass the chosen indexes on through the two static positions.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.satyakeprayog;

/**
 * Satya ke Prayog: the group titles in part, each group's part titles in part1..part5 and their
 * texts (HTML) in parts1..parts5, index for index.
 */
public class SatyakePrayogUtils {

    // The group chosen in AllPartActivity and the part chosen in SatyakPrayogPartListActivity.
    public static int satyakPrayogPos = 0;
    public static int satyakPrayogPartPos = 0;

    /**
     * Five entries, one per group; their order must match the groups array in
     * SatyakPrayogPartListActivity, where index 0 picks part1 and index 4 picks part5.
     */
    public static String[] part = {
            "पहला भाग : बचपन और पढ़ाई",
            "दूसरा भाग : दक्षिण अफ्रीका",
            "तीसरा भाग : सादगी और सेवा",
            "चौथा भाग : सत्याग्रह का जन्म",
            "पाँचवाँ भाग : भारत में काम"
    };

    /**
     * part1 and parts1 both hold three entries, and part1[k] heads parts1[k], so a new title needs
     * its text at the same index.
     */
    public static String[] part1 = {"जन्म और परिवार", "बचपन की भूलें", "विलायत की यात्रा"};
    /**
     * Each text is an HTML string of <p> paragraphs, so it needs HTML rendering for the tags not
     * to show.
     */
    public static String[] parts1 = {
            "<p>पोरबंदर के एक साधारण घर में जन्मे इस बालक ने माता की पूजा और व्रत को पास से देखा।</p><p>यहीं से सच और संयम के बीज मन में पड़े।</p>",
            "<p>बचपन में कुछ गलतियाँ हुईं, पर पिता के सामने लिखकर भूल मान लेने से मन हल्का हो गया।</p><p>सच कह देना ही सबसे बड़ी सीख बनी।</p>",
            "<p>पढ़ाई के लिए समुद्र पार जाते समय माँ को दिए तीन वचन हर कठिन घड़ी में साथ रहे।</p>"
    };

    /**
     * part2, part3 and part4 hold two entries each and part5 holds three; every partsN has the
     * same count as its partN.
     */
    public static String[] part2 = {"नई धरती", "रेल की वह रात"};
    public static String[] parts2 = {
            "<p>एक मुकदमे के काम से दक्षिण अफ्रीका पहुँचकर उन्होंने भारतीयों के साथ होता भेदभाव देखा।</p>",
            "<p>टिकट होते हुए भी उन्हें डिब्बे से उतार दिया गया। ठंडे स्टेशन पर बैठे-बैठे उन्होंने अन्याय के आगे न झुकने का निश्चय किया।</p>"
    };

    public static String[] part3 = {"सादा जीवन", "सेवा का व्रत"};
    public static String[] parts3 = {
            "<p>खर्च घटाकर, अपना काम खुद करके और सादा भोजन अपनाकर जीवन हल्का और सच्चा बना।</p>",
            "<p>बीमारों की देखभाल और घायलों की सेवा को उन्होंने पूजा के समान माना।</p>"
    };

    public static String[] part4 = {"आश्रम का जीवन", "सत्याग्रह"};
    public static String[] parts4 = {
            "<p>आश्रम में सब मिलकर खेती करते, छापाखाना चलाते और बराबरी से रहते थे।</p>",
            "<p>अन्याय का विरोध बिना हिंसा के, सच पर टिके रहकर करना ही सत्याग्रह कहलाया।</p>"
    };

    public static String[] part5 = {"चंपारण", "साबरमती", "अंतिम बात"};
    public static String[] parts5 = {
            "<p>भारत लौटकर उन्होंने चंपारण के किसानों की पीड़ा सुनी और शांति से उनका पक्ष रखा।</p>",
            "<p>साबरमती के किनारे बना आश्रम सादगी, श्रम और प्रार्थना का केंद्र बना।</p>",
            "<p>सच की खोज कभी पूरी नहीं होती; हर दिन अपने मन को परखना ही उसका मार्ग है।</p>"
    };
}
