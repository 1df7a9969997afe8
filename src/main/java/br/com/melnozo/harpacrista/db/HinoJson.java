package br.com.melnozo.harpacrista.db;

/** Bundled hymn data that DBHelper seeds the database from: a small sample written for this project. */
public class HinoJson {

    /** One JSON object per hymn, ordered by numero 1..12, so the local row id equals the number. */
    public static String[] hinosJson = {
        "{\"id_hino\":1002,\"numero\":\"1\",\"categoria\":\"Hino\",\"titulo\":\"Luz da Manhã\","
            + "\"hino\":\"<p>Desperta a luz sobre o vale<br>E canta a criação<br>Louvor ao Deus que nos guarda</p>"
            + "<p class=\\\"coro\\\">Luz da manhã, Senhor Jesus<br>Em ti eu vou andar</p>"
            + "<p>O orvalho cobre a relva<br>Tua graça cobre a mim<br>Teu amor não tem fim</p>"
            + "<p>Quando a noite enfim chegar<br>Em paz vou descansar<br>Pois tu estás comigo</p>\","
            + "\"youtube\":\"aB3dE5gH7jK\","
            + "\"clipes\":[{\"youtube\":\"Qw1Er2Ty3Ui\",\"id_clipe\":\"501\",\"duracao\":\"3:25\",\"autor\":\"Coral Exemplo\"},"
            + "{\"youtube\":\"Zx9Cv8Bn7Ma\",\"id_clipe\":\"502\",\"autor\":\"Grupo Aurora\"}],"
            + "\"instrumental\":[{\"youtube\":\"Lk4Jh5Gf6Ds\",\"id_clipe\":\"901\",\"duracao\":\"2:58\",\"autor\":\"Piano Exemplo\"}]}",

        "{\"id_hino\":1003,\"numero\":\"2\",\"categoria\":\"Hino\",\"titulo\":\"Caminho de Paz\","
            + "\"hino\":\"<p>Há um caminho de paz<br>Que o Mestre preparou<br>Quem nele anda não cai</p>"
            + "<p class=\\\"coro\\\">Caminho de paz, caminho de amor<br>Eu sigo contigo, Senhor</p>"
            + "<p>Se a pedra fere o pé<br>Tua mão me levantou<br>E firme estou na fé</p>"
            + "<p>No fim desta jornada<br>A casa do Pai verei<br>E lá descansarei</p>\","
            + "\"youtube\":\"pO9iU8yT7rE\","
            + "\"clipes\":[{\"youtube\":\"Mn2Bv3Cx4Za\",\"id_clipe\":\"503\",\"duracao\":\"4:10\",\"autor\":\"null\"}],"
            + "\"instrumental\":[]}",

        "{\"id_hino\":1004,\"numero\":\"3\",\"categoria\":\"Hino\",\"titulo\":\"Firme na Rocha\","
            + "\"hino\":\"<p>A chuva veio forte<br>O vento quis derrubar<br>Mas a casa ficou de pé</p>"
            + "<p class=\\\"coro\\\">Firme na rocha estou<br>Cristo é meu alicerce</p>"
            + "<p>Na areia nada fica<br>Tudo passa e se desfaz<br>Só na rocha há paz</p>"
            + "<p>Constrói a tua vida<br>Sobre a Palavra fiel<br>Que não falha jamais</p>\","
            + "\"youtube\":\"\","
            + "\"clipes\":[],"
            + "\"instrumental\":[{\"youtube\":\"Rt5Yu6Io7Pa\",\"id_clipe\":\"902\",\"duracao\":\"3:05\",\"autor\":\"Violão Exemplo\"}]}",

        "{\"id_hino\":1005,\"numero\":\"4\",\"categoria\":\"Hino\",\"titulo\":\"Oração da Tarde\","
            + "\"hino\":\"<p>O sol se põe devagar<br>E eu me ponho a orar<br>Ouve, Pai, o meu falar</p>"
            + "<p>Pelos meus, peço proteção<br>Pelo irmão, consolação<br>Guarda cada coração</p>"
            + "<p>Perdoa o que eu errei<br>Ensina o que não sei<br>Teu querer eu buscarei</p>"
            + "<p>E ao findar o dia<br>Minha alma em alegria<br>Em ti descansaria</p>\","
            + "\"youtube\":\"Hg8Fd7Sa6Qw\","
            + "\"clipes\":[],"
            + "\"instrumental\":[]}",

        "{\"id_hino\":1006,\"numero\":\"5\",\"categoria\":\"Hino\",\"titulo\":\"Graça Sem Fim\","
            + "\"hino\":\"<p>Eu era pobre e perdido<br>Sem rumo a caminhar<br>Mas Cristo veio me achar</p>"
            + "<p class=\\\"coro\\\">Graça sem fim, graça sem fim<br>Jesus morreu por mim</p>"
            + "<p>Não foi por obra minha<br>Nem por valor que eu tenha<br>Foi só pelo seu amor</p>"
            + "<p>Agora eu canto alegre<br>Liberto e perdoado<br>Por Deus fui adotado</p>\","
            + "\"youtube\":\"Vb4Nm5Kl6Jh\","
            + "\"clipes\":[{\"youtube\":\"Ys1Dt2Fu3Gi\",\"id_clipe\":\"504\",\"duracao\":\"3:47\",\"autor\":\"Quarteto Exemplo\"}],"
            + "\"instrumental\":[]}",

        "{\"id_hino\":1007,\"numero\":\"6\",\"categoria\":\"Hino\",\"titulo\":\"Sobre as Águas\","
            + "\"hino\":\"<p>O barco balançava<br>E o medo me tomou<br>Mas Cristo me chamou</p>"
            + "<p class=\\\"coro\\\">Sobre as águas vou andar<br>Olhando para ti</p>"
            + "<p>Se eu olho a tempestade<br>Começo a afundar<br>Tua mão vem me salvar</p>"
            + "<p>O mar se fez bonança<br>Ao som da tua voz<br>Estás sempre entre nós</p>\","
            + "\"youtube\":\"\","
            + "\"clipes\":[],"
            + "\"instrumental\":[]}",

        "{\"id_hino\":1008,\"numero\":\"7\",\"categoria\":\"Hino\",\"titulo\":\"Terra Prometida\","
            + "\"hino\":\"<p>Peregrino sou aqui<br>Minha pátria não é esta<br>Vou a uma terra em festa</p>"
            + "<p class=\\\"coro\\\">Terra prometida, lar do meu Senhor<br>Lá não haverá mais dor</p>"
            + "<p>Lá não há mais pranto<br>Nem noite a escurecer<br>O Cordeiro é o sol</p>"
            + "<p>Irmão, não desanimes<br>O dia vai chegar<br>E juntos vamos cantar</p>\","
            + "\"youtube\":\"Cd3Ef4Gh5Ij\","
            + "\"clipes\":[],"
            + "\"instrumental\":[]}",

        "{\"id_hino\":1009,\"numero\":\"8\",\"categoria\":\"Hino\",\"titulo\":\"Canto de Gratidão\","
            + "\"hino\":\"<p>Pelo pão de cada dia<br>Pelo teto e pelo lar<br>Quero a ti agradecer</p>"
            + "<p class=\\\"coro\\\">Obrigado, meu Senhor<br>Por tão grande amor</p>"
            + "<p>Pelos amigos que me deste<br>Pela igreja e pelo irmão<br>Canta o meu coração</p>"
            + "<p>Mais que tudo pela cruz<br>Onde a vida conquistei<br>Para sempre louvarei</p>\","
            + "\"youtube\":\"\","
            + "\"clipes\":[],"
            + "\"instrumental\":[]}",

        "{\"id_hino\":1010,\"numero\":\"9\",\"categoria\":\"Hino\",\"titulo\":\"O Bom Pastor Me Guia\","
            + "\"hino\":\"<p>Nos pastos verdes me deito<br>Junto às águas de paz<br>O Pastor me satisfaz</p>"
            + "<p class=\\\"coro\\\">O bom Pastor me guia<br>Nada me faltará</p>"
            + "<p>No vale escuro e frio<br>Mal nenhum eu temerei<br>Com ele seguirei</p>"
            + "<p>Bondade e misericórdia<br>Me seguem sem cessar<br>Em sua casa vou morar</p>\","
            + "\"youtube\":\"Kl7Mn8Op9Qr\","
            + "\"clipes\":[],"
            + "\"instrumental\":[]}",

        "{\"id_hino\":1011,\"numero\":\"10\",\"categoria\":\"Hino\",\"titulo\":\"Coração Renovado\","
            + "\"hino\":\"<p>Cria em mim, ó Deus<br>Um coração sincero<br>É isto que eu espero</p>"
            + "<p class=\\\"coro\\\">Renova-me, Senhor<br>Enche-me do teu amor</p>"
            + "<p>Tira de mim o orgulho<br>A mágoa e o rancor<br>Faz-me um servidor</p>"
            + "<p>E quando eu for mudado<br>Que todos possam ver<br>Teu brilho em meu viver</p>\","
            + "\"youtube\":\"\","
            + "\"clipes\":[],"
            + "\"instrumental\":[]}",

        "{\"id_hino\":1012,\"numero\":\"11\",\"categoria\":\"C\",\"titulo\":\"Deus Está Aqui\","
            + "\"hino\":\"<p>Sinto a paz que vem do alto<br>Todo medo vai embora<br>O Senhor está aqui agora<br>Vamos adorar</p>\","
            + "\"youtube\":\"St1Uv2Wx3Yz\","
            + "\"clipes\":[],"
            + "\"instrumental\":[]}",

        "{\"id_hino\":1013,\"numero\":\"12\",\"categoria\":\"C\",\"titulo\":\"Bendito Serei\","
            + "\"hino\":\"<p>Na cidade e no campo<br>Na entrada e na saída<br>Bendito serei na vida<br>Pois confio em ti</p>\","
            + "\"youtube\":\"\","
            + "\"clipes\":[],"
            + "\"instrumental\":[]}"
    };

    /** Hymn numbers whose chorus is never repeated (no chorus, or a single-paragraph corinho). */
    public static String[] hinoNaoAddCoro = { "4", "11", "12" };
}
