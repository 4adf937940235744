#!/usr/bin/env python3
"""Resolve AndroidX-style dependencies the way Gradle does (highest version wins,
POM <type> mistakes ignored, KMP root modules skipped) and write the flat result
into android-deps/pom.xml between the BEGIN/END markers.

Why: Maven cannot resolve androidx POMs transitively. They name AAR-only artifacts
without <type>aar</type> (Maven then looks for a .jar that does not exist), pin
sibling modules with hard ranges like [1.7.6] (Maven fails on two different ones),
and Maven's nearest-wins picks too-old versions. So every android artifact is
listed explicitly with its real type and <exclusions>*:*</exclusions>; plain
JVM jars (kotlin-stdlib, coroutines, ...) are listed without exclusions and
Maven brings their own dependencies as usual.

Usage: python3 tools/lock_android_deps.py [android-deps/libraries.txt] [android-deps/pom.xml]
Input lines: group:artifact:version (roots and version pins; '#' starts a comment).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

HERE = os.path.dirname(os.path.abspath(__file__))
LIBS = sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, '..', 'android-deps', 'libraries.txt')
POM = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, '..', 'android-deps', 'pom.xml')
REPO = os.environ.get('MAVEN_REPO_LOCAL', os.path.expanduser('~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
BEGIN, END = '<!-- BEGIN generated android-deps -->', '<!-- END generated android-deps -->'
EMPTY_DIR = tempfile.mkdtemp()

def vkey(v):
    out = []
    for p in re.split(r'[.-]', v):
        if p.isdigit():
            out.append((2, int(p)))
        else:
            m = re.match(r'([A-Za-z]+)(\d*)$', p)
            q = m.group(1).lower() if m else p
            out.append((1, {'dev': 0, 'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'rc': 3, 'cr': 3}.get(q, 0),
                        int(m.group(2) or 0) if m else 0))
    return out + [(1, 9)]  # a release sorts above its own pre-releases

def path(g, a, v):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(gav):
    g, a, v = gav
    if not os.path.exists(path(g, a, v)):
        args = ['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:pom']
        if 'MAVEN_REPO_LOCAL' in os.environ:
            args.append('-Dmaven.repo.local=' + REPO)
        subprocess.run(args, cwd=EMPTY_DIR, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return os.path.exists(path(g, a, v))

cache = {}
def read(g, a, v):
    """-> (packaging, [(g, a, version, excl)], [managed (g, a, version)]) or None if not fetched."""
    if (g, a, v) in cache:
        return cache[(g, a, v)]
    p = path(g, a, v)
    if not os.path.exists(p):
        return None  # not fetched (yet)
    root = ET.parse(p).getroot()
    txt = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
    packaging = txt(root, 'packaging') or 'jar'
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds.findall(NS + 'dependency') if ds is not None else []):
        if (txt(d, 'scope') or 'compile') not in ('compile', 'runtime') or txt(d, 'optional') == 'true':
            continue
        ver = txt(d, 'version') or ''
        if ver.startswith(('[', '(')):
            ver = ver.strip('[]()').split(',')[0].strip()
        ex = d.find(NS + 'exclusions')
        excl = frozenset((txt(e, 'groupId'), txt(e, 'artifactId')) for e in (ex.findall(NS + 'exclusion') if ex is not None else []))
        deps.append((txt(d, 'groupId'), txt(d, 'artifactId'), ver, excl))
    # Gradle exports its version constraints (e.g. "all of androidx.lifecycle at 2.8.7") as dependencyManagement
    dm = root.find(NS + 'dependencyManagement')
    managed = [(txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version'))
               for d in (dm.find(NS + 'dependencies').findall(NS + 'dependency')
                         if dm is not None and dm.find(NS + 'dependencies') is not None else [])
               if txt(d, 'scope') != 'import' and txt(d, 'version')]
    # A Kotlin-multiplatform root (ui -> ui-android, collection -> collection-jvm) holds no classes.
    kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _, _ in deps)
    deps = [d for d in deps if '${' not in d[2]]  # Gradle-written POMs have literal versions; others: leave to Maven
    cache[(g, a, v)] = (('kmp' if kmp_root else packaging), deps, managed)
    return cache[(g, a, v)]

# plain jars whose POMs name AARs as jars: listed one by one too
LISTED_JARS = ('org.jetbrains.kotlinx:kotlinx-coroutines-play-services',)

def traversed(g, packaging, a=''):
    """Android artifacts and KMP roots: listed one by one. Plain JVM jars: Maven resolves what they need."""
    return packaging in ('aar', 'kmp') or g.startswith(('androidx.', 'com.google.android.')) or f'{g}:{a}' in LISTED_JARS

def excluded(g, a, excl):
    return any((eg in ('*', g)) and (ea in ('*', a)) for eg, ea in excl)

roots = []
for line in open(LIBS):
    line = line.split('#')[0].strip()
    if line:
        g, a, v = line.split(':')
        roots.append((g, a, v))

sel = {(g, a): v for g, a, v in roots}
failed = set()
with ThreadPoolExecutor(8) as pool:
    for _ in range(100):
        # walk from the roots with the currently selected versions, collecting every version asked for
        want = {(g, a): [v] for g, a, v in roots}
        seen, stack, reached, pending = set(), [((g, a), frozenset()) for g, a, _ in roots], set(), set()
        while stack:
            ga, excl = stack.pop()
            if (ga, excl) in seen:
                continue
            seen.add((ga, excl))
            reached.add(ga)
            info = read(ga[0], ga[1], sel[ga])
            if info is None:
                pending.add((ga[0], ga[1], sel[ga]))
                continue
            packaging, deps, _ = info
            if not traversed(ga[0], packaging, ga[1]):
                continue
            for dg, da, dv, dexcl in deps:
                if not excluded(dg, da, excl):
                    want.setdefault((dg, da), []).append(dv)
                    sel.setdefault((dg, da), dv)
                    stack.append(((dg, da), excl | dexcl))
        # constraints: a managed version counts where that module (or its -android/-jvm part) is in the graph
        for ga in reached:
            info = read(ga[0], ga[1], sel[ga])
            if info and traversed(ga[0], info[0], ga[1]):
                for mg, ma, mv in info[2]:
                    for target in ((mg, ma), (mg, ma + '-android'), (mg, ma + '-jvm')):
                        if target in reached:
                            want[target].append(mv)
        new = {ga: max(want[ga], key=vkey) for ga in reached}
        todo = [gav for gav in pending - failed]
        for gav, ok in zip(todo, pool.map(fetch, todo)):
            if not ok:
                failed.add(gav)
        if not todo and all(sel[ga] == v for ga, v in new.items()):
            break
        sel.update(new)
    else:
        sys.exit('versions did not settle')
errors = sorted(f'{g}:{a}:{v}' for g, a, v in pending)

if errors:
    sys.exit('No POM served for: ' + ', '.join(sorted(set(errors))) +
             '\nPin a served version of it (or of the library asking for it) in ' + LIBS)

lines = []
for (g, a) in sorted(reached):
    v = sel[(g, a)]
    packaging = read(g, a, v)[0]
    if traversed(g, packaging, a):
        if packaging in ('pom', 'kmp'):
            continue  # KMP root or BOM-like: nothing to put on the class path
        t = '<type>aar</type>' if packaging == 'aar' else ''
        lines.append(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
                     f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    else:
        t = '<type>pom</type>' if packaging == 'pom' else ''
        lines.append(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}</dependency>')

text = open(POM).read()
i, j = text.index(BEGIN) + len(BEGIN), text.index(END)
indent = '\n    '
text = text[:i] + indent + indent.join(lines) + indent + text[j:]
open(POM, 'w').write(text)
print(f'{len(lines)} dependencies written to {POM} '
      f'({sum("<type>aar</type>" in l for l in lines)} AARs)')
